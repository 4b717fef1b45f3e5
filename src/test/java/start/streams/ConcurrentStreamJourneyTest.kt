package start.streams

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.View
import app.hilt.fragment.ConfirmationDialog
import app.playback.track.MiniPlayerFragment
import app.playback6.PlaybackSettings
import com.google.firebase.firestore.DocumentReference
import di.module.ServiceModule
import interceptor.LocalServerInterceptor
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import net.bravatec.livephish.ui.activity.splash.SplashActivity
import net.bravatec.multiband.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.util.ReflectionHelpers
import start.HostRunner
import start.Journey
import start.Journey.await
import start.Journey.find
import start.Journey.texts

/**
 * One stream at a time: a subscriber plays show 1001 from a show link, and the app takes a
 * playback session on the stand-in and watches its session document. The same account then starts
 * a stream on another device (this test's POST to the stand-in's `sessions`), which ends this
 * device's session: the app pauses, shows its "playing on another device" dialog and, as a lost
 * session does for a signed-in user, goes back to the start.
 */
@RunWith(HostRunner::class)
class ConcurrentStreamJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()

        /** The listener's id on the stand-in (its access token's `sub`, which the app sends as userId). */
        const val LISTENER_ID = "0b6f3a52-7d1e-4b7f-9d6a-1f0c2e4d5a01"
    }

    /** Another device of the listener's account asks the stand-in for a playback session. */
    private fun playOnAnotherDevice(): Int {
        val post = URL(System.getProperty(LocalServerInterceptor.PROPERTY) + "/api/v1/sessions").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Content-Type", "application/json")
        post.outputStream.use { it.write("""{"userId":"$LISTENER_ID","platform":"Android","playbackToken":""}""".toByteArray()) }
        return post.responseCode.also { post.disconnect() }
    }

    /**
     * One step of the main thread: its next task, or, with none due, the clock 10 ms on (a step of the player's, whose
     * thread is given a moment to post what it did). An idle would run every frame the mini player's scrolling title
     * asks for, each moving the clock on a frame, and so a whole scroll at once; a step moves it a frame at most.
     */
    private fun step() {
        val looper = shadowOf(Looper.getMainLooper())
        if (looper.isIdle) ShadowSystemClock.advanceBy(Duration.ofMillis(10)).also { Thread.sleep(2) } else looper.runOneTask()
    }

    private fun stepUntil(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) return false
            step()
        }
        return true
    }

    /** Whether the main thread holds a task due by [until] of a class named from [prefix] (the clock standing meanwhile). */
    private fun queued(prefix: String, until: Long = Long.MAX_VALUE): Boolean {
        val queue = Looper.getMainLooper().queue
        synchronized(queue) {
            var message = ReflectionHelpers.getField<Message?>(queue, "mMessages")
            while (message != null && message.`when` <= until) {
                if (message.callback?.javaClass?.name?.startsWith(prefix) == true) return true
                message = ReflectionHelpers.getField<Message?>(message, "next")
            }
        }
        return false
    }

    @Test
    fun anotherDeviceTakesTheStreamAndTheAppPausesWithItsDialog() {
        Journey.subscribe()
        Journey.online()
        Journey.playbackService()
        val start = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("nugsnet://show?id=1001"))).setup()
        val splash = start.get()
        await(20_000) { splash.supportFragmentManager.fragments.isNotEmpty() }
        Journey.settle()
        Journey.signIn(splash)
        val main = Journey.follow(splash)
        // The splash screen finished as it started the main screen; it goes, as on Android, leaving the main screen resumed.
        start.pause().stop().destroy()

        assertTrue(texts(main.window.decorView).toString(), await(30_000) { main.findViewById<View>(R.id.button_start_streaming)?.isShown == true })
        Journey.click(main.window.decorView, R.id.button_start_streaming)
        assertTrue(await(30_000) { find(main.supportFragmentManager, MiniPlayerFragment::class.java)?.view != null })
        val player = find(main.supportFragmentManager, MiniPlayerFragment::class.java)!!.settingsStore
        val session = PlaybackSettings(ServiceModule.provideService(RuntimeEnvironment.getApplication()))
        // The host's audio output takes samples at once, so the player plays each second the stand-in sends as it
        // comes, then waits for the next: it is caught playing with nothing more from it on the way to the main thread.
        // A frame moves the clock 1 ms on, so the main thread takes in what the player posted before its next step.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1))
        fun playing() = player.isPlaying() && session.playbackToken.isNotEmpty() && !queued("com.google.android.exoplayer2", SystemClock.uptimeMillis())
        assertTrue("not playing with a session", stepUntil { playing() && Thread.sleep(50).let { playing() } })

        // From here the clock stands, so the player keeps playing until the app acts: the session's snapshot, once
        // queued, runs before anything the player does later.
        assertEquals(200, playOnAnotherDevice())
        val deadline = System.currentTimeMillis() + 30_000
        while (!queued(DocumentReference::class.java.name) && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue(stepUntil { find(main.supportFragmentManager, ConfirmationDialog::class.java)?.dialog?.isShowing == true })
        val dialog = find(main.supportFragmentManager, ConfirmationDialog::class.java)!!.requireDialog().window!!.decorView
        assertTrue(texts(dialog).toString(), main.getString(R.string.playback_error_dialog_title) in texts(dialog))
        assertFalse(player.getPlayWhenReady())
        // The session is given up, and the listener is signed out and sent back to the start.
        assertTrue(await { main.isFinishing })
        assertEquals("", session.playbackToken)
        val next = Journey.follow(main)
        assertEquals(SplashActivity::class.java, next.javaClass)
        assertEquals(View.VISIBLE, next.findViewById<View>(R.id.loginButton)!!.visibility)
    }
}
