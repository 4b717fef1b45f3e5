package start.show

import android.os.Looper
import android.view.View
import android.widget.TextView
import analytics2.ArtistPageFragment
import app.playback.track.MiniPlayerFragment
import app.playback.ui.Player
import app.artist5.ArtistTopSongsFragment
import app.events.EventsFragment
import androidx.fragment.app.FragmentActivity
import net.bravatec.multiband.R
import org.junit.AfterClass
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
import start.home.HomeFeedTest
import start.show.ShowPageJourneyTest.Companion.artistPage
import start.show.ShowPageJourneyTest.Companion.tap
import ui.paging.ReleasesPagingFragment
import java.time.Duration

/**
 * The lists behind The Hollow Pines' page from the app's start (Home -> followed artists -> the
 * artist): its top songs, its shows of a year and its upcoming livestreams.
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

    /** The top songs of the artist, listed on [main]: the shown row of [title] touched. */
    private fun touchSong(main: FragmentActivity, title: String) {
        assertTrue(await(30_000) { shownTexts(main, ArtistTopSongsFragment::class.java).containsAll(listOf("Morning Ridge", "Lantern Light", "Paper Boats")) })
        var row: View = HomeFeedTest.shown(find(main.supportFragmentManager, ArtistTopSongsFragment::class.java)!!.requireView(), title)
        while (!row.hasOnClickListeners()) row = row.parent as View
        Journey.touch(main.window.decorView, row)
        Journey.settle()
    }

    @Test
    fun theArtistsTopSongs() {
        val (main, page) = artistPage()
        viewAll(page, "Top songs")
        touchSong(main, "Morning Ridge")
        // An unpaid listener is signed in: the touched song plays too (the list locks none of these),
        // and the app does not sign out to the start.
        val player = ReflectionHelpers.getField<Player>(main, "eventBus")
        assertTrue(why(main), await(30_000) { player.getCurrentTimeline().title?.toString() == "Morning Ridge" })
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.none { it.component != null })
        Journey.tap(find(main.supportFragmentManager, MiniPlayerFragment::class.java)!!.requireView().findViewById(R.id.closeBtn)!!)
        main.finish()
        Journey.settle()

        // A web subscriber's touched song plays, the songs after it queued.
        Journey.subscribe()
        try {
            // The stored session restored (the subscription read again); a subscriber's Home has no
            // archives shelf, so the artist is opened from the followed artists.
            val paid = Journey.follow(Journey.launch())
            assertTrue("no followed artist", await(30_000) { Journey.views(paid.window.decorView).any { it is TextView && it.isShown && it.text.toString() == "The Hollow Pines" } })
            Journey.settle(30)
            (HomeFeedTest.shown(paid.window.decorView, "The Hollow Pines").parent as View).performClick()
            assertTrue("no artist page", await(30_000) { find(paid.supportFragmentManager, ArtistPageFragment::class.java)?.view?.let { "Top songs" in texts(it) } == true })
            Journey.settle(20)
            viewAll(find(paid.supportFragmentManager, ArtistPageFragment::class.java)!!.requireView(), "Top songs")
            touchSong(paid, "Lantern Light")
            val queue = ReflectionHelpers.getField<Player>(paid, "eventBus")
            assertTrue(why(paid), await(30_000) { queue.getPlayWhenReady() && queue.getCurrentTimeline().title?.toString() == "Lantern Light" })
            val at = queue.getCurrentPosition()
            assertTrue("the position stays", await(30_000) {
                (queue.getCurrentPosition() > at).also { if (!it) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            })
        } finally {
            Journey.subscribe(null)
        }
    }

    @Test
    fun theArtistsShowsOfAYear() {
        val (main, page) = artistPage()
        tap(page, "2023")
        await(30_000) { shownTexts(main, ReleasesPagingFragment::class.java).any { "Harbor Theater" in it } }.let { assertTrue(why(main), it) }
        val shows = shownTexts(main, ReleasesPagingFragment::class.java)
        assertTrue(shows.toString(), shows.none { it.startsWith("Red Rock Hall") })
    }

    @Test
    fun theArtistsUpcomingLivestreams() {
        val (main, page) = artistPage()
        assertTrue((HomeFeedTest.shown(page, "Upcoming livestreams").parent as View).findViewById<View>(R.id.tvAction)!!.isShown)
        viewAll(page, "Upcoming livestreams")
        await(30_000) { shownTexts(main, EventsFragment::class.java).any { it.startsWith("Harbor Theater") } }.let { assertTrue(why(main), it) }
        // The three free videos to come, each with its date.
        val list = shownTexts(main, EventsFragment::class.java)
        assertTrue(list.toString(), list.containsAll(listOf("05/01/31", "09/01/31")) && list.any { it.startsWith("Red Rock Hall") })
        // The sticky navbar's back arrow, kept on screen by the collapsed header, leads back to the artist page.
        val events = find(main.supportFragmentManager, EventsFragment::class.java)!!.requireView()
        Journey.touch(main.window.decorView, events.findViewById<View>(R.id.eventsPageHeaderNavbarStikky)!!.findViewById(R.id.buttonBack)!!)
        assertTrue(why(main), await(30_000) {
            find(main.supportFragmentManager, EventsFragment::class.java) == null &&
                shownTexts(main, ArtistPageFragment::class.java).containsAll(listOf("The Hollow Pines", "Top songs", "Upcoming livestreams"))
        })
    }
}
