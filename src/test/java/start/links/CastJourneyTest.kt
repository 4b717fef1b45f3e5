package start.links

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.brinorio.FullScreenPlayerFragment
import app.chromecast.ChromecastControllerDialogFragment
import app.chromecast.ChromecastDevicesDialogFragment
import app.playback.queue3.QueueAwarePlayer
import app.playback.track.MiniPlayerFragment
import app.playback.ui.Player
import com.google.android.exoplayer2.Player.STATE_IDLE
import com.google.android.gms.cast.MediaStatus
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.multiband.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import playback.transfer.PlaybackTransferManager
import start.HostRunner
import start.Journey
import start.Journey.await
import start.Journey.find
import start.Journey.tap
import start.Journey.texts
import start.Journey.touch
import stubs.cast.CastReceiver

/**
 * A listener plays the stand-in's show 1001 (Morning Ridge, Slow River, Northbound) at
 * Slow River, opens the full player's cast button and picks the stand-in receiver "Living Room TV"
 * from the app's devices dialog: the queue moves to the receiver at that track and position and the
 * phone's player stops; the app's pause and next steer the receiver, and the controller dialog's
 * Stop casting brings playback back to the phone at the receiver's position. Restoring the queue, cast side: a
 * session still running when the process ends is resumed at the next start. The screen is a phone's, 411x891.
 */
@RunWith(HostRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CastJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()

        /** The receiver picked from the devices dialog [devices], once listed. */
        fun pick(devices: View) {
            assertTrue(texts(devices).toString(), await { "Living Room TV" in texts(devices) })
            var row: View = Journey.views(devices).filterIsInstance<TextView>().first { it.text == "Living Room TV" }
            while (!row.hasOnClickListeners()) row = row.parent as View
            tap(row)
        }
    }

    private val receiver = CastReceiver.LIVING_ROOM

    /** The app's player (the main screen's own field) and its transfer between phone and receiver. */
    private fun player(main: MainActivity) = MainActivity::class.java.getDeclaredField("eventBus").apply { isAccessible = true }.get(main) as Player
    private fun transfer(main: MainActivity) = player(main).javaClass.getDeclaredField("uiController").apply { isAccessible = true }.get(player(main)) as PlaybackTransferManager

    /** The phone's own player, as the transfer hands it over. */
    private fun local(main: MainActivity): QueueAwarePlayer {
        var local: QueueAwarePlayer? = null
        transfer(main).withLocalPlayer { local = it }
        return local!!
    }

    private fun status() = receiver.status()
    private fun receiverTrack() = status().let { it.getQueueItemById(it.currentItemId)!!.media!!.metadata!!.getString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE) }

    private fun fsp(main: MainActivity) = main.supportFragmentManager.findFragmentByTag(MainActivity.FRAGMENT_TAG)!!.requireView()
    private fun title(main: MainActivity) = fsp(main).findViewById<TextView>(R.id.fsp_title)!!.text.toString()


    /** The cast button's dialog of [type], once shown. */
    private fun <T : DialogFragment> dialog(main: MainActivity, type: Class<T>): View {
        tap(fsp(main).findViewById<View>(R.id.fsp_media_route_button)!!)
        assertTrue(await { find(main.supportFragmentManager, type)?.dialog?.isShowing == true })
        return find(main.supportFragmentManager, type)!!.dialog!!.window!!.decorView
    }

    @Test
    fun aShowMovesToTheReceiverIsSteeredThereAndComesBack() {
        val splash = Journey.launch(Uri.parse("nugsnet://show?id=1001"))
        Journey.signIn(splash)
        val main = Journey.follow(splash) as MainActivity
        assertTrue(texts(main.window.decorView).toString(), await(30_000) { main.findViewById<View>(R.id.button_start_streaming)?.isShown == true })
        Journey.click(main.window.decorView, R.id.button_start_streaming)
        assertTrue(await { find(main.supportFragmentManager, MiniPlayerFragment::class.java)?.view?.let { "Morning Ridge" in texts(it) } == true })
        tap(find(main.supportFragmentManager, MiniPlayerFragment::class.java)!!.requireView())
        assertTrue(await { find(main.supportFragmentManager, FullScreenPlayerFragment::class.java)?.isVisible == true })
        tap(fsp(main).findViewById<View>(R.id.fsp_skip_next)!!)
        assertTrue(title(main), await { title(main) == "Slow River" })
        transfer(main).getActivePlayer()!!.seekTo(42_000)
        Journey.settle()
        assertTrue(local(main).playbackState != STATE_IDLE)

        // The cast button opens the app's devices dialog, which lists the receiver; closed, nothing moves.
        val devices = dialog(main, ChromecastDevicesDialogFragment::class.java)
        assertTrue(texts(devices).toString(), await { "Living Room TV" in texts(devices) })
        // The receiver's row, its icon loaded at a row's size, shows its name within the dialog on a phone's screen.
        Journey.settle()
        val name = Journey.views(devices).filterIsInstance<TextView>().first { it.text == "Living Room TV" }
        val top = IntArray(2).also { name.getLocationInWindow(it) }[1]
        assertTrue("$top+${name.height} in ${devices.height}", top >= 0 && top + name.height <= devices.height)
        tap(devices.findViewById<View>(R.id.button_dismiss)!!)
        Journey.settle()
        assertFalse(transfer(main).isCastConnected())

        // Picked, the receiver gets the queue at Slow River and its position; the phone stops.
        pick(dialog(main, ChromecastDevicesDialogFragment::class.java))
        assertTrue(await { transfer(main).isCastConnected() && status().queueItemCount == 3 })
        val trackIds = player(main).getMediaItems().map { it.mediaId.toLong() }
        assertEquals(trackIds, status().queueItems.map { it.customData!!.getJSONObject("track").getLong("trackId") })
        assertEquals("Slow River", receiverTrack())
        assertTrue(status().streamPosition.toString(), status().streamPosition in 42_000L..60_000L)
        assertEquals(MediaStatus.PLAYER_STATE_PLAYING, status().playerState)
        assertEquals(STATE_IDLE, local(main).playbackState)
        assertTrue(title(main), await { title(main) == "Slow River" })

        // The app's next and pause steer the receiver; it plays on at its pace meanwhile. The mini
        // player follows the receiver too.
        tap(fsp(main).findViewById<View>(R.id.fsp_skip_next)!!)
        assertTrue(await { receiverTrack() == "Northbound" && title(main) == "Northbound" })
        assertTrue(Journey.miniTitles(main).toString(), await { Journey.miniTitles(main) == listOf("Northbound") })
        // Previous on the queue's last track goes back; next returns.
        tap(fsp(main).findViewById<View>(R.id.fsp_skip_previous)!!)
        assertTrue(await { receiverTrack() == "Slow River" && title(main) == "Slow River" })
        tap(fsp(main).findViewById<View>(R.id.fsp_skip_next)!!)
        assertTrue(await { receiverTrack() == "Northbound" && title(main) == "Northbound" })
        assertTrue(await { status().streamPosition >= 1_500 })
        // The shown play toggle pauses.
        touch(fsp(main), fsp(main).findViewById<View>(R.id.fsp_play_toggle)!!)
        assertTrue(await { status().playerState == MediaStatus.PLAYER_STATE_PAUSED })
        val at = status().streamPosition

        // The controller dialog's Stop casting brings playback back to the phone at the receiver's place.
        val controller = dialog(main, ChromecastControllerDialogFragment::class.java)
        tap(Journey.views(controller).filterIsInstance<Button>().first { it.isShown && it.text == main.getString(androidx.mediarouter.R.string.mr_controller_stop_casting) })
        assertTrue(await { !transfer(main).isCastConnected() })
        assertEquals(MediaStatus.PLAYER_STATE_IDLE, status().playerState)
        assertEquals(2, local(main).currentMediaItemIndex)
        assertTrue("${local(main).currentPosition} vs $at", local(main).currentPosition in at - 1_000..at + 1_000)
        assertEquals("Northbound", title(main))
        assertTrue(Journey.miniTitles(main).toString(), await { Journey.miniTitles(main) == listOf("Northbound") })

        // Cast again, the process ends; at the next start the running session is resumed.
        pick(dialog(main, ChromecastDevicesDialogFragment::class.java))
        assertTrue(await { transfer(main).isCastConnected() && receiverTrack() == "Northbound" })
        Journey.newProcess()
        val again = Journey.launch()
        var next: Intent? = null
        assertTrue(await(30_000) { next = generateSequence { shadowOf(again).nextStartedActivity }.firstOrNull { it.component != null }; next != null })
        val restarted = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertTrue(await(30_000) { transfer(restarted).isCastConnected() })
        fun mini() = find(restarted.supportFragmentManager, MiniPlayerFragment::class.java)?.view
        assertTrue(await(30_000) { mini()?.let { "Northbound" in texts(it) } == true })
        assertEquals(MediaStatus.PLAYER_STATE_PLAYING, status().playerState)
        tap(mini()!!.findViewById<View>(R.id.playBtn)!!)
        assertTrue(await { status().playerState == MediaStatus.PLAYER_STATE_PAUSED })
    }
}
