package start.show

import android.view.View
import app.artist5.ArtistTopSongsFragment
import app.events.EventsFragment
import androidx.fragment.app.FragmentActivity
import net.bravatec.multiband.R
import org.junit.AfterClass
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
import start.home.HomeFeedTest
import start.show.ShowPageJourneyTest.Companion.artistPage
import start.show.ShowPageJourneyTest.Companion.tap
import ui.paging.ReleasesPagingFragment

/**
 * The lists behind The Hollow Pines' page from the app's start (Home -> followed artists -> the
 * artist): its top songs (36), its shows of a year (37) and its upcoming livestreams (39).
 */
@RunWith(HostRunner::class)
@Config(qualifiers = "w411dp-h9000dp")
class ArtistListsJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    /** The artist page's "View all" of the section titled [title]. */
    private fun viewAll(page: View, title: String) =
        (HomeFeedTest.shown(page, title).parent as View).findViewById<View>(R.id.tvAction)!!.performClick()

    /** What the main screen shows once a screen of [type] shows (the artist page under it is hidden). */
    private fun <T : androidx.fragment.app.Fragment> shownTexts(main: FragmentActivity, type: Class<T>): List<String> =
        if (all(main.supportFragmentManager).any { type.isInstance(it) && it.isVisible }) texts(main.window.decorView) else emptyList()

    private fun why(main: FragmentActivity) = all(main.supportFragmentManager).map { "${it.javaClass.simpleName}:${it.isVisible}" }.toString() + texts(main.window.decorView)

    private fun all(manager: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun job36TheArtistsTopSongs() {
        val (main, page) = artistPage()
        viewAll(page, "Top songs")
        assertTrue(await(30_000) { shownTexts(main, ArtistTopSongsFragment::class.java).containsAll(listOf("Morning Ridge", "Lantern Light", "Paper Boats")) })
    }

    @Test
    fun job37TheArtistsShowsOfAYear() {
        val (main, page) = artistPage()
        tap(page, "2023")
        await(30_000) { shownTexts(main, ReleasesPagingFragment::class.java).any { "Harbor Theater" in it } }.let { assertTrue(why(main), it) }
        val shows = shownTexts(main, ReleasesPagingFragment::class.java)
        assertTrue(shows.toString(), shows.none { it.startsWith("Red Rock Hall") })
    }

    @Test
    fun job39TheArtistsUpcomingLivestreams() {
        val (main, page) = artistPage()
        assertTrue((HomeFeedTest.shown(page, "Upcoming livestreams").parent as View).findViewById<View>(R.id.tvAction)!!.isShown)
        viewAll(page, "Upcoming livestreams")
        await(30_000) { shownTexts(main, EventsFragment::class.java).any { it.startsWith("Harbor Theater") } }.let { assertTrue(why(main), it) }
        // The three free videos to come, each with its date.
        val list = shownTexts(main, EventsFragment::class.java)
        assertTrue(list.toString(), list.containsAll(listOf("05/01/31", "09/01/31")) && list.any { it.startsWith("Red Rock Hall") })
    }
}
