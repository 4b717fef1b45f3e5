package start.home

import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.playback.track.MiniPlayerFragment
import app.ui.personalization.TelbeTraFragment
import net.bravatec.multiband.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.HostRunner
import start.Journey
import start.Journey.await
import start.Journey.find
import start.Journey.texts
import start.home.HomeFeedTest.Companion.home
import java.time.Instant

/**
 * Home's own actions from the app's start: playing a release again from Recently
 * played, following more artists from the followed-artists shelf, and adding an upcoming livestream
 * from the calendar module to the device calendar. The tests share the JVM and the stand-in: the
 * artist followed in one stays followed for the next.
 */
@RunWith(HostRunner::class)
@Config(qualifiers = "w411dp-h9000dp")
class HomeActionsJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    /** The item views of Home's row held by a view holder named [holder]. */
    private fun shelf(main: FragmentActivity, holder: String): View {
        val rv = main.window.decorView.findViewById<RecyclerView>(R.id.recycler_view)!!
        return Journey.views(rv).mapNotNull { rv.findContainingViewHolder(it) }
            .first { it.javaClass.simpleName == holder }.itemView
    }

    @Test
    fun recentlyPlayedPlaysTheReleaseAgain() {
        val main = home()
        val recent = Journey.views(main.window.decorView).first { it.isShown && texts(it) == listOf("Recently played") }
        val rv = main.window.decorView.findViewById<RecyclerView>(R.id.recycler_view)!!
        val row = rv.getChildAt(rv.indexOfChild(rv.findContainingItemView(recent)!!) + 1)
        assertEquals(listOf("March 12, 2021", "Pinewood Sessions", "The Hollow Pines"), texts(row))
        Journey.views(row).first { it.id == R.id.button_play }.performClick()
        assertTrue("no mini player", await(30_000) { find(main.supportFragmentManager, MiniPlayerFragment::class.java)?.view != null })
        fun mini() = find(main.supportFragmentManager, MiniPlayerFragment::class.java)?.view?.let { texts(it) }.orEmpty()
        assertTrue(mini().toString(), await(30_000) { mini().any { it.startsWith("The Hollow Pines") } })
    }

    @Test
    fun theFollowMoreTileFollowsTheChosenArtists() {
        val main = home()
        val followed = shelf(main, "ArtistsCarouselViewHolder")
        // The follow-more tile comes after the followed artist, at the compact tiles' width beside it.
        assertEquals(listOf("The Hollow Pines", "Follow more two lines"), texts(followed))
        val tiles = Journey.views(followed).filterIsInstance<RecyclerView>().first()
        val last = tiles.adapter!!.itemCount - 1
        tiles.scrollToPosition(last)
        assertTrue(await { tiles.findViewHolderForAdapterPosition(last) != null })
        tiles.findViewHolderForAdapterPosition(last)!!.itemView.performClick()
        assertTrue("no follow screen", await { find(main.supportFragmentManager, TelbeTraFragment::class.java)?.view != null })
        val screen = find(main.supportFragmentManager, TelbeTraFragment::class.java)!!.requireView()
        assertTrue(texts(screen).toString(), await(30_000) { "Marigold Avenue" in texts(screen) })
        val grid = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        Journey.views(grid).first { it.parent === grid && "Marigold Avenue" in texts(it) }.performClick()
        Journey.settle(10)
        Journey.click(screen, R.id.done)
        // Done follows the chosen artist on the stand-in and goes back to Home, whose shelf shows both.
        assertTrue("the follow screen stays", await(30_000) { find(main.supportFragmentManager, TelbeTraFragment::class.java) == null })
        fun followedNames(): List<String> = Journey.views(shelf(main, "ArtistsCarouselViewHolder")).filterIsInstance<RecyclerView>()
            .first().let { c -> (0 until c.adapter!!.itemCount).flatMap { c.scrollToPosition(it); Journey.settle(2); texts(c) } }
        assertTrue(await(30_000) { "Marigold Avenue" in followedNames() })
    }

    @Test
    fun anUpcomingLivestreamGoesToTheDeviceCalendarOrSaysThereIsNone() {
        val main = home()
        val days = shelf(main, "CalendarDaysCarouselViewHolder")
        assertTrue(texts(days).toString(), texts(days).containsAll(listOf("Today", "Jun 1")))
        Journey.views(days).first { it.isShown && it.hasOnClickListeners() && "Jun 1" in texts(it) }.performClick()
        // The day's row: the pay-per-view livestream of Marigold Avenue on 1 June 2030.
        assertTrue(await { "Marigold Avenue" in texts(shelf(main, "CalendarLivestreamsCarouselViewHolder")) })
        val add = { Journey.views(shelf(main, "CalendarLivestreamsCarouselViewHolder")).first { it.id == R.id.add_to_calendar }.performClick() }
        add()
        var insert: Intent? = null
        assertTrue("no calendar intent", await {
            insert = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_INSERT }
            insert != null
        })
        assertEquals(CalendarContract.Events.CONTENT_URI, insert!!.data)
        assertEquals(Instant.parse("2030-06-01T20:00:00Z").toEpochMilli(), insert!!.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        // Without a calendar app the app says so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        add()
        val none = main.getString(R.string.no_calendar)
        assertTrue("no notice", await { none in texts(main.window.decorView) })
    }
}
