package start.player

import android.content.ComponentName
import android.content.Intent
import android.media.session.MediaSession
import android.net.Uri
import android.os.Looper
import android.os.ResultReceiver
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.brinorio.FullScreenPlayerFragment
import app.playback.queue.QueueFragment
import app.playback.track.MiniPlayerFragment
import app.playback.ui.Player
import java.time.Duration
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.livephish.ui.activity.splash.SplashActivity
import net.bravatec.multiband.R
import net.bravatec.playback2.session.PlaybackService
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.util.ReflectionHelpers
import start.HostRunner
import start.Journey
import start.Journey.await
import start.Journey.find
import start.Journey.texts

/**
 * The play queue and the media buttons in one run of the app (after playback a second start in the same JVM hangs the
 * splash): the listener streams the stand-in's free show 1001 (Morning Ridge, Slow River, Northbound)
 * from a show link, opens the full-screen player's queue, removes a track from it and plays another;
 * then a headset's button reaches the playback service, which goes to the foreground with the
 * notification that opens the app, and the headset's keys and the Assistant's pause, next and previous
 * steer the player.
 */
@RunWith(HostRunner::class)
class PlayQueueJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    private lateinit var service: ServiceController<PlaybackService>

    /** The app started from [link] and signed in as the listener, with the playback service kept at hand. */
    private fun mainScreen(link: Uri): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        Journey.online()
        val bind = Intent(app, PlaybackService::class.java).setAction(PlaybackService.ACTION_BIND_PLAYER)
        service = Robolectric.buildService(PlaybackService::class.java, bind)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlaybackService::class.java), service.get().onBind(bind))
        service.create()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        await(20_000) { splash.supportFragmentManager.fragments.isNotEmpty() }
        Journey.settle()
        Journey.signIn(splash)
        return Journey.follow(splash) as MainActivity
    }

    /** The queue's row (the whole list item) that shows [track], if listed. */
    private fun row(queue: View, track: String): View? = Journey.views(queue)
        .firstOrNull { it.id == R.id.track && (it as TextView).text == track }
        ?.let { var v: View = it; while (v.parent !is RecyclerView) v = v.parent as View; v }

    @Test
    fun theQueueDropsAndPlaysATrackAndAHeadsetButtonKeepsTheServiceInFront() {
        val main = mainScreen(Uri.parse("nugsnet://show?id=1001"))
        assertTrue(texts(main.window.decorView).toString(), await(30_000) { main.findViewById<View>(R.id.button_start_streaming)?.isShown == true })
        Journey.click(main.window.decorView, R.id.button_start_streaming)
        assertTrue(await { find(main.supportFragmentManager, MiniPlayerFragment::class.java)?.view != null })
        Journey.tap(find(main.supportFragmentManager, MiniPlayerFragment::class.java)!!.requireView())
        assertTrue(await { find(main.supportFragmentManager, FullScreenPlayerFragment::class.java)?.isVisible == true })
        val player = find(main.supportFragmentManager, FullScreenPlayerFragment::class.java)!!
        val fsp = player.requireView()
        fun title() = fsp.findViewById<TextView>(R.id.fsp_title)!!.text.toString()
        assertTrue(title(), await { title() == "Morning Ridge" })

        // The queue lists what comes next; a removed track leaves it, a tapped one plays.
        Journey.tap(fsp.findViewById(R.id.fsp_show_queue)!!)
        assertTrue(await { find(player.childFragmentManager, QueueFragment::class.java)?.view != null })
        val queue = find(player.childFragmentManager, QueueFragment::class.java)!!.requireView()
        assertTrue(texts(queue).toString(), await { row(queue, "Slow River") != null && row(queue, "Northbound") != null })
        Journey.tap(row(queue, "Northbound")!!.findViewById(R.id.delete)!!)
        assertTrue(texts(queue).toString(), await { row(queue, "Northbound") == null })
        // A touch on the row's shown title plays it.
        Journey.touch(queue, row(queue, "Slow River")!!.findViewById(R.id.track)!!)
        assertTrue(title(), await { title() == "Slow River" })

        // A headset's "previous" button reaches the playback service, which goes to the foreground.
        fun button(key: Int) = Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, key))
        service.get().onStartCommand(button(KeyEvent.KEYCODE_MEDIA_PREVIOUS), 0, 1)

        // The service plays on in the foreground, its notification leading back into the app.
        assertTrue(await { shadowOf(service.get()).lastForegroundNotification != null })
        val notification = shadowOf(service.get()).lastForegroundNotification
        assertEquals(main.getString(R.string.app_name), shadowOf(notification).contentTitle)
        assertEquals(SplashActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)

        // The headset's keys and the Assistant's "pause", "next" and "previous", as the system hands
        // them to the app's media session, reach the player through the session's callback.
        val session = service.get().librarySession.get().sessionCompat.mediaSession as MediaSession
        val callback = ReflectionHelpers.getField<Any>(session, "mCbStub")
        fun assistant(command: String) = callback.javaClass.getMethod(command, String::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType).invoke(callback, "com.google.android.googlequicksearchbox", 1, 1)
        fun headset(key: Int) = callback.javaClass.getMethod("onMediaButton", String::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Intent::class.java, Int::class.javaPrimitiveType, ResultReceiver::class.java)
            .invoke(callback, "android", 1, 1, button(key), 1, null)
        val appPlayer = ReflectionHelpers.getField<Player>(main, "eventBus")
        headset(KeyEvent.KEYCODE_MEDIA_PREVIOUS)
        assertTrue(title(), await { title() == "Morning Ridge" })
        assistant("onPause")
        assertTrue(await { !appPlayer.getPlayWhenReady() })
        // The headset's one button (play/pause) resumes once the double-press wait has passed.
        headset(KeyEvent.KEYCODE_HEADSETHOOK)
        Journey.settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(await { appPlayer.getPlayWhenReady() })
        assistant("onNext")
        assertTrue(title(), await { title() == "Slow River" })
        assistant("onPrevious")
        assertTrue(title(), await { title() == "Morning Ridge" })
    }
}
