package start.watch

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.events.EventsFragment
import app.livestream.details.LivestreamDetailsFragment
import app.video.VideoHolder
import app.watch.injection.WatchFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import fragments.Sony360VideosFragment
import net.bravatec.livephish.ui.watch.byartist.MelreNiaFragment
import net.bravatec.multiband.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.HostRunner
import start.Journey
import start.Journey.await
import start.Journey.find
import start.Journey.settle
import ui.paging.ReleasesPagingFragment

/**
 * The Watch hub from the app's start: the listener signs in, opens the Watch tab (a tall
 * screen, so that every section of the hub is laid out) and goes from its sections to their screens.
 */
@RunWith(HostRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class WatchHubJourneyTest {
    // A fresh stand-in for each test: sign-ins of one user pile up sessions on it.
    @Before fun up() = Journey.startServer()
    @After fun down() = Journey.stopServer()

    companion object {

        /**
         * Signs in, opens the Watch tab and waits for its sections. The tests of a class share a
         * JVM: after the first, the launch restores the stored session or shows the returning
         * user's onboarding.
         */
        fun watchTab(email: String = Journey.EMAIL, password: String = Journey.PASSWORD): FragmentActivity {
            val splash = Journey.launch()
            if (shadowOf(splash).peekNextStartedActivity() == null) Journey.signIn(splash, email, password,
                if (splash.findViewById<View>(R.id.loginNugs) != null) R.id.loginNugs else R.id.loginButton)
            val main = Journey.follow(splash)
            main.findViewById<BottomNavigationView>(R.id.bottom_navigation_panel)!!.selectedItemId = R.id.nav_watch
            assertTrue("no Watch sections", await(20_000) { "Sony 360" in Journey.texts(main.window.decorView) })
            settle(20)
            return main
        }

        /**
         * The visible row (a list's child) that shows [text] in the view [id]; as a user would, it
         * swipes through a section's cards (a horizontal list lays out only those on screen).
         */
        fun row(main: FragmentActivity, id: Int, text: String): View {
            fun find() = Journey.views(main.window.decorView)
                .firstOrNull { it.id == id && it.isShown && (it as TextView).text.toString() == text }
            var v: View? = find()
            val cards = Journey.views(main.window.decorView).filterIsInstance<RecyclerView>()
                .filter { it.isShown && it.layoutManager?.canScrollHorizontally() == true }
            for (list in cards) for (i in 0 until (list.adapter?.itemCount ?: 0)) {
                if (v != null) break
                list.scrollToPosition(i)
                settle(2)
                v = find()
            }
            var row: View = v ?: throw NoSuchElementException("no row shows $text")
            while (row.parent !is RecyclerView) row = row.parent as View
            return row
        }

        fun <T : Fragment> shown(main: FragmentActivity, type: Class<T>): T {
            assertTrue("no ${type.simpleName}", await { find(main.supportFragmentManager, type)?.view?.isShown == true })
            settle(30)
            return find(main.supportFragmentManager, type)!!
        }

        fun texts(fragment: Fragment) = Journey.texts(fragment.requireView())
    }

    private fun viewAll(main: FragmentActivity, title: String) =
        row(main, R.id.tvTitle, title).findViewById<View>(R.id.tvAction)!!.performClick().also { settle() }

    /** The Watch tab selected again goes back to the hub. */
    private fun hub(main: FragmentActivity) {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_panel)!!.selectedItemId = R.id.nav_watch
        assertTrue("not back at the hub", await { "Sony 360" in Journey.texts(main.window.decorView) })
        settle(20)
    }

    private fun List<String>.has(vararg wanted: String) = wanted.all { w -> any { w in it } }

    // The app is launched twice at most in one JVM (a third launch shows nothing), so each test
    // takes several of the hub's sections in turn.
    @Test
    fun theHubShowsItsSectionsAndOpensALivestreamAndTheUpcomingList() {
        val main = watchTab()
        // The stand-in's upcoming exclusive, the free video on now, the pay-per-view to come,
        // its videos, its artists and the 360 section.
        val texts = texts(find(main.supportFragmentManager, WatchFragment::class.java)!!)
        assertTrue(texts.toString(), texts.has("Exclusive livestreams", "Upcoming livestreams", "Harbor Theater",
            "Red Rock Hall", "Canyon Amphitheater", "Buy now", "Recently added vod", "Browse by artist", "Sony 360"))

        // A livestream's details: artist, venue and place.
        row(main, R.id.text_venue_name, "Canyon Amphitheater").performClick()
        val details = shown(main, LivestreamDetailsFragment::class.java).requireView()
        assertEquals("Marigold Avenue", details.findViewById<TextView>(R.id.text_artist_name)!!.text.toString())
        assertEquals("Canyon Amphitheater, Tucson, AZ", details.findViewById<TextView>(R.id.text_venue)!!.text.toString())

        // The upcoming livestreams as a list, then the exclusive ones (its header kept expanded):
        // the first row lies below the list's bar, and the bar's back arrow goes back to the hub.
        hub(main)
        for ((title, venues) in listOf("Upcoming livestreams" to arrayOf("Red Rock Hall", "Canyon Amphitheater"),
                "Exclusive livestreams" to arrayOf("Harbor Theater"))) {
            viewAll(main, title)
            val list = shown(main, EventsFragment::class.java)
            assertTrue(await { texts(list).has(*venues) })
            val bar = list.requireView().findViewById<View>(R.id.eventsPageHeaderNavbarStikky)!!
            val first = list.requireView().findViewById<RecyclerView>(R.id.rvEvents)!!.getChildAt(0)
            assertTrue("$title: first row at ${top(first)}, bar ends at ${top(bar) + bar.height}", top(first) >= top(bar) + bar.height)
            assertTrue(find(main.supportFragmentManager, WatchFragment::class.java)?.view?.isShown != true)
            Journey.touch(main.window.decorView, bar.findViewById(R.id.buttonBack)!!)
            assertTrue("$title: not back at the hub", await {
                find(main.supportFragmentManager, WatchFragment::class.java)?.takeIf { it.view?.isShown == true }
                    ?.let { texts(it).has("Exclusive livestreams", "Upcoming livestreams") } == true })
        }
    }

    private fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]

    @Test
    fun theHubOpensAnArtistRecentVideos360VideosAndAFreeVideoInTheBrowser() {
        val main = watchTab()
        // The free video on now opens its page in the browser.
        row(main, R.id.text_venue_name, "Red Rock Hall").findViewById<View>(R.id.button_action)!!.performClick()
        settle()
        val started = generateSequence { shadowOf(main).nextStartedActivity }.toList()
        assertEquals("https://video.example.com/live/7006", started.single { it.action == Intent.ACTION_VIEW }.dataString)

        // An artist's page of videos and livestreams, as many as the artist's card counts.
        val artist = Journey.views(main.window.decorView).first { it.id == R.id.text_name && it.isShown } as TextView
        val venues = mapOf("The Hollow Pines" to listOf("Harbor Theater", "Red Rock Hall"), "Marigold Avenue" to listOf("Canyon Amphitheater"))[artist.text.toString()]!!
        val card = row(main, R.id.text_name, artist.text.toString())
        val counts = card.findViewById<TextView>(R.id.text_description)!!.text.toString()
        fun counted(kind: String) = Regex("(\\d+) $kind").find(counts)?.groupValues?.get(1)?.toInt() ?: 0
        card.performClick()
        val page = shown(main, MelreNiaFragment::class.java)
        assertTrue(await { venues.any { texts(page).has(it) } })
        val lists = Journey.views(page.requireView()).filterIsInstance<RecyclerView>()
        val livestreams = lists.filter { it.layoutManager?.canScrollHorizontally() == true }.sumOf { it.adapter!!.itemCount }
        val videos = lists.first { it.layoutManager?.canScrollVertically() == true }
            .let { list -> (0 until list.childCount).count { list.getChildViewHolder(list.getChildAt(it)) is VideoHolder } }
        assertEquals(counts, counted("livestream") to counted("video"), livestreams to videos)
        // The unpaid listener's video rows offer no play.
        assertTrue(Journey.views(page.requireView()).none { it.id == R.id.containerPlayBtn && it.isShown })

        // The recently added videos.
        hub(main)
        viewAll(main, "Recently added vod")
        val recent = shown(main, ReleasesPagingFragment::class.java)
        assertTrue(await { texts(recent).has("Marigold Avenue", "The Hollow Pines") })

        // The 360 Reality Audio videos.
        hub(main)
        viewAll(main, "Sony 360")
        val sony = shown(main, Sony360VideosFragment::class.java)
        println("72 texts: ${texts(sony)}")
    }
}
