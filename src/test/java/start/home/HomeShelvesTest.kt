package start.home

import androidx.recyclerview.widget.RecyclerView
import app.hilt.fragment.FreeLiveAudioPromoDialog
import net.bravatec.multiband.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.HostRunner
import start.Journey
import start.Journey.await
import start.Journey.find
import start.Journey.texts
import start.home.HomeFeedTest.Companion.home

/** Job 22 from the app's start: Home's live audio shelf plays a free stream. */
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
    }
}
