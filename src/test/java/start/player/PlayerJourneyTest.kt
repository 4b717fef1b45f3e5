package start.player

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import app.brinorio.FullScreenPlayerFragment
import app.playback.track.MiniPlayerFragment
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.multiband.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.HostRunner
import start.Journey
import start.Journey.await
import start.Journey.find
import start.Journey.texts

/**
 * Jobs 48, 49 and 51 in one run of the app (a second start in the same JVM after playback hangs
 * the splash): the listener opens the stand-in's free show 1001 (The Hollow Pines at Red Rock Hall:
 * Morning Ridge, Slow River, Northbound) from a show link and starts streaming it; the mini player
 * docks, opens the full-screen player, whose controls and track menu act on the queue and whose shuffle
 * button lights up. (Under Robolectric the stream never reaches "playing", so play/pause is left out.)
 */
@RunWith(HostRunner::class)
class PlayerJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    /** The app started from [link] and signed in as the listener; the link reaches the main screen. */
    private fun mainScreen(link: Uri): MainActivity {
        val splash = Journey.launch(link)
        Journey.signIn(splash)
        return Journey.follow(splash) as MainActivity
    }

    private fun title(fsp: View) = fsp.findViewById<TextView>(R.id.fsp_title)!!.text.toString()

    private fun icon(root: View, id: Int) = shadowOf(root.findViewById<ImageView>(id)!!.drawable).createdFromResId

    @Test
    fun aShowPlaysInTheMiniPlayerThenTheFullPlayerAndItsTrackMenu() {
        val main = mainScreen(Uri.parse("nugsnet://show?id=1001"))
        assertTrue(texts(main.window.decorView).toString(), await(30_000) { main.findViewById<View>(R.id.button_start_streaming)?.isShown == true })
        Journey.click(main.window.decorView, R.id.button_start_streaming)

        // 48: the mini player docks above the tabs with the first track.
        assertTrue(await { find(main.supportFragmentManager, MiniPlayerFragment::class.java)?.view != null })
        // The mini player is replaced as the queue is set, so each look finds it again.
        fun mini() = find(main.supportFragmentManager, MiniPlayerFragment::class.java)!!.requireView()
        assertTrue(mini().parent === main.findViewById<View>(R.id.mini_playback_controls_fragment_container))
        assertTrue(texts(mini()).toString(), await { "Morning Ridge" in texts(mini()) && texts(mini()).any { it.startsWith("The Hollow Pines") } })

        // 49: a tap on the mini player opens the full-screen player on the same track.
        mini().performClick()
        assertTrue(await { find(main.supportFragmentManager, FullScreenPlayerFragment::class.java)?.isVisible == true })
        val fsp = main.supportFragmentManager.findFragmentByTag(MainActivity.FRAGMENT_TAG)!!.requireView()
        fun click(id: Int) = fsp.findViewById<View>(id)!!.performClick()
        assertEquals("Morning Ridge", title(fsp))

        // 49: the shuffle button lights up as the queue is shuffled.
        val shuffle = fsp.findViewById<ImageView>(R.id.fsp_shuffle)!!
        click(R.id.fsp_shuffle)
        val red = PorterDuffColorFilter(main.getColor(R.color.text_icons_red), PorterDuff.Mode.SRC_ATOP)
        assertTrue(await { shuffle.colorFilter == red })
        click(R.id.fsp_shuffle)
        assertTrue(await { shuffle.colorFilter != red })

        click(R.id.fsp_skip_next)
        assertTrue(title(fsp), await { title(fsp) == "Slow River" })
        click(R.id.fsp_skip_previous)
        assertTrue(title(fsp), await { title(fsp) == "Morning Ridge" })
        click(R.id.fsp_repeat)
        assertTrue(await { icon(fsp, R.id.fsp_repeat) != R.drawable.ic_fsp_repeat_gray })

        // 51: the track menu offers the queue and the artist; "Play next" queues the track.
        click(R.id.fsp_menu)
        Journey.settle()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertNotNull(popup)
        val list = Journey.views(popup.contentView).filterIsInstance<ListView>().single()
        val items = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        val playNext = main.getString(R.string.queue_play_next)
        assertTrue(items.toString(), playNext in items && main.getString(R.string.fsps_go_to_artist) in items)
        val row = items.indexOf(playNext)
        list.performItemClick(list.adapter.getView(row, null, list), row, list.adapter.getItemId(row))
        val queued = main.getString(R.string.queue_track_will_play_next)
        assertTrue(texts(main.window.decorView).toString(), await { queued in texts(main.window.decorView) })

        // 49: the artist's name leads to the artist's page and leaves the full player.
        click(R.id.fsp_artist_name)
        assertTrue(await { find(main.supportFragmentManager, FullScreenPlayerFragment::class.java) == null })
    }
}
