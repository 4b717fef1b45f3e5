package start.home

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.playback.ui.Player
import java.time.Duration
import app.hilt.fragment.FreeLiveAudioPromoDialog
import net.bravatec.multiband.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import start.HostRunner
import start.Journey
import start.Journey.await
import start.Journey.find
import start.Journey.texts
import start.home.HomeFeedTest.Companion.home

/** From the app's start: Home's live audio shelf plays a free stream. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w411dp-h9000dp")
class HomeShelvesTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    @Test
    fun aFreeLiveAudioStreamPlaysFromItsShelfWithTheListenFreePromo() {
        val main = home()
        val rv = main.window.decorView.findViewById<RecyclerView>(R.id.recycler_view)!!
        val stream = Journey.views(rv).mapNotNull { rv.findContainingViewHolder(it) }
            .first { it.javaClass.simpleName == "LiveAudioStreamViewHolder" }.itemView
        assertEquals(listOf("Desert Lanterns", "02/14/24", "Red Rock Hall, Denver, CO"), texts(stream))
        stream.performClick()
        // The listener has no subscription: the stream starts and the free-listening promo shows once.
        assertTrue("no promo", await { find(main.supportFragmentManager, FreeLiveAudioPromoDialog::class.java)?.dialog?.isShowing == true })
        // The player plays the free livestream's link from the stand-in (its live audio 7003), the clock moving on as it
        // plays: it is set to play and its position moves past two seconds of the stand-in's audio. (The host's output takes
        // each buffer at once, so between buffering waits the player is playing for a moment no look need catch.)
        val player = ReflectionHelpers.getField<Player>(main, "eventBus")
        assertTrue("not playing: ${player.getCurrentPosition()}", await {
            (player.getCurrentMediaItem().localConfiguration?.uri.toString().endsWith("/media/live/7003.wav") &&
                player.getPlayWhenReady() && player.getCurrentPosition() > 2_000)
                .also { if (!it) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        })
    }
}
