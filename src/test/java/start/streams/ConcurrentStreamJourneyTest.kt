package start.streams

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import app.hilt.fragment.ConfirmationDialog
import app.playback.track.MiniPlayerFragment
import app.playback6.PlaybackSettings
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
import start.HostRunner
import start.Journey
import start.Journey.await
import start.Journey.find
import start.Journey.texts

/**
 * Job 54, one stream at a time: a subscriber plays show 1001 from a show link, and the app takes a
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
     * As [Journey.await], the host's clock moving on 10 ms (a step of the player's) after each look. The host's
     * audio output takes samples at once, so the player plays each second the stand-in sends as it comes, then
     * waits for the next; looked at between steps, with the clock standing, it holds still.
     */
    private fun awaitPlayer(done: () -> Boolean) = await(30_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done().also { if (!it) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) }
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
        assertTrue("not playing with a session", awaitPlayer { player.isPlaying() && session.playbackToken.isNotEmpty() })

        // From here the clock stands, so the player keeps playing until the app acts.
        assertEquals(200, playOnAnotherDevice())
        assertTrue(await(30_000) { find(main.supportFragmentManager, ConfirmationDialog::class.java)?.dialog?.isShowing == true })
        val dialog = find(main.supportFragmentManager, ConfirmationDialog::class.java)!!.requireDialog().window!!.decorView
        assertTrue(texts(dialog).toString(), main.getString(R.string.playback_error_dialog_title) in texts(dialog))
        assertFalse(player.isPlaying2())
        // The session is given up, and the listener is signed out and sent back to the start.
        assertTrue(await { main.isFinishing })
        assertEquals("", session.playbackToken)
        val next = Journey.follow(main)
        assertEquals(SplashActivity::class.java, next.javaClass)
        assertEquals(View.VISIBLE, next.findViewById<View>(R.id.loginButton)!!.visibility)
    }
}
