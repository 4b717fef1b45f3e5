package start.player

import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import app.playback.ui.Player
import app.show.inject.ShowFragment
import com.google.android.exoplayer2.ExoPlaybackException
import interceptor.LocalServerInterceptor
import java.time.Duration
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.multiband.R
import net.bravatec.utils.NoConnectivityException
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import start.HostRunner
import start.Journey
import start.Journey.await
import start.Journey.texts

/**
 * Playback errors in one run of the app: a subscriber opens the stand-in's album 1003 (Pinewood Sessions) from
 * its link, and the plan then ends on the server while the app still holds it. Start streaming asks
 * for a stream link the stand-in refuses; once the player gives up on it, the main screen's playback
 * error listener shows the code's message. Then, with the stand-in out of reach, the free show that
 * "more like this" opens fails for want of a connection, which the listener leaves unshown.
 */
@RunWith(HostRunner::class)
@Config(qualifiers = "w411dp-h9000dp")
class PlaybackErrorJourneyTest {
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

    /** The show page in front. */
    private fun page(main: MainActivity): View = shows(main.supportFragmentManager).last { it.isMenuVisible && it.isVisible }.requireView()

    private fun shows(manager: FragmentManager): List<ShowFragment> =
        manager.fragments.flatMap { (if (it is ShowFragment) listOf(it) else emptyList()) + shows(it.childFragmentManager) }

    /** The dialog showing, if any. */
    private fun dialog(): AlertDialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as? AlertDialog

    /** Waits for [done], moving the clock on, as the player retries a failed load after its own delays. */
    private fun awaitPlayer(done: () -> Boolean) = await(60_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        done()
    }

    @Test
    fun aRefusedStreamLinkShowsTheErrorAndALostConnectionShowsNone() {
        Journey.subscribe()
        val main = mainScreen(Uri.parse("nugsnet://show?id=1003"))
        Journey.subscribe(null)
        assertTrue(texts(main.window.decorView).toString(), await(30_000) { main.findViewById<View>(R.id.button_start_streaming)?.isShown == true })
        Journey.click(page(main), R.id.button_start_streaming)

        // The refused link: after its retries the player fails, and the listener shows the common error.
        assertTrue("no error dialog", awaitPlayer { dialog() != null })
        val message = texts(dialog()!!.window!!.decorView)
        assertEquals(listOf(main.getString(R.string.error), main.getString(R.string.error_common)), message.take(2))
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // "More like this" opens the free show at Red Rock Hall.
        assertTrue(texts(page(main)).toString(), await(30_000) { "Red Rock Hall" in texts(page(main)) })
        var row: View = Journey.views(page(main)).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == "Red Rock Hall" }
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        assertTrue(await(30_000) { "Slow River" in texts(page(main)) })

        // The stand-in out of reach: no stream link can be had, a connectivity failure, which the listener does not show.
        val served = System.setProperty(LocalServerInterceptor.PROPERTY, "http://127.0.0.1:9")
        try {
            Journey.click(page(main), R.id.button_start_streaming)
            val player = ReflectionHelpers.getField<Player>(main, "eventBus")
            assertTrue("no connectivity error", awaitPlayer {
                (player.getPlayerError() as? ExoPlaybackException)?.takeIf { it.type == ExoPlaybackException.TYPE_SOURCE }
                    ?.sourceException is NoConnectivityException
            })
            Journey.settle()
            assertEquals(null, dialog())
        } finally {
            System.setProperty(LocalServerInterceptor.PROPERTY, served)
        }
    }
}
