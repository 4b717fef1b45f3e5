package start.home

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import billing.plan.SubscriptionPlansFragment
import net.bravatec.multiband.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.HostRunner
import start.Journey
import start.Journey.await
import start.Journey.find
import start.Journey.settle
import start.Journey.texts
import ui.paging.ReleasesPagingFragment

/**
 * The Home tab from the app's start: the signed-in listener's feed, built
 * shelf by shelf from the stand-in's endpoints, and where its banners, headers, rows and the
 * Most popular link lead. The
 * screen is tall so that the whole feed is laid out.
 */
@RunWith(HostRunner::class)
@Config(qualifiers = "w411dp-h9000dp")
class HomeFeedTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()

        /**
         * The main screen once Home shows its feed. The tests of a class share a JVM, and the session
         * the first one stores lets the later launches skip the sign-in.
         */
        fun home(shown: String = "Weekly archives"): FragmentActivity = Journey.launch().let { splash ->
            if (splash.findViewById<View>(R.id.loginNugs) != null) Journey.signIn(splash)
            else await(40_000) { shadowOf(splash).peekNextStartedActivity() != null }
            Journey.follow(splash)
        }.also { main ->
            // A first login opens the trial plans over the tabs; the listener closes them.
            if (find(main.supportFragmentManager, SubscriptionPlansFragment::class.java) != null) main.onBackPressed()
            assertTrue("no home feed", await(20_000) { shown in texts(main.window.decorView) })
            settle(30)
        }

        /** The shown text view reading [text]. */
        fun shown(root: View, text: String): TextView =
            Journey.views(root).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }

        /** The texts of the row that follows the header titled [title] in its list (the header's shelf). */
        fun shelf(root: View, title: String): List<String> {
            var header: View = shown(root, title)
            while (header.parent !is RecyclerView) header = header.parent as View
            val list = header.parent as RecyclerView
            return texts(list.getChildAt(list.indexOfChild(header) + 1))
        }
    }

    @Test
    fun theFeedShowsEachShelfTheStandInServes() {
        val main = home()
        val texts = texts(main.window.decorView)
        // Banners, followed artists, new from favorites, continue listening, weekly archives, live
        // audio, recently added and the livestream calendar, each from its own endpoint.
        for (shelf in listOf("Try the full archive Learn more", "Followed artists", "New from favorites",
                "Recently played", "Weekly archives", "Live audio streams", "Recently Added", "Today"))
            assertTrue("no $shelf in $texts", shelf in texts)
        assertTrue("Pinewood Sessions" in texts && "Desert Lanterns" in texts)
        // Most popular: the stand-in's releases, most played first, each with its artist and title.
        val popular = shelf(main.window.decorView, "Most popular")
        assertTrue(popular.toString(), popular.containsAll(listOf("The Hollow Pines", "Pinewood Sessions")))
    }

    /** On a phone's screen, 411x891. */
    @Test @Config(qualifiers = "w411dp-h891dp")
    fun aPromoBannerOpensItsDeepLink() {
        val main = home("Try the full archive Learn more")
        // The banner's link nugsnet://subscriptionplans goes through MainActivity's deep-link router.
        (shown(main.window.decorView, "Try the full archive Learn more").parent as View).performClick()
        assertTrue("no plans", await { find(main.supportFragmentManager, SubscriptionPlansFragment::class.java)?.view != null })
        // Back on Home, the small banner closed: the next, large banner shows with its picture, and the
        // row after it (past its space) lies on the screen too.
        main.onBackPressed()
        settle()
        Journey.tap(Journey.views(main.window.decorView).first { it.id == R.id.closeBtn && it.isShown })
        assertTrue(await { "New from The Hollow Pines" in texts(main.window.decorView) })
        settle()
        var banner: View = shown(main.window.decorView, "New from The Hollow Pines")
        while (banner.parent !is RecyclerView) banner = banner.parent as View
        val list = banner.parent as RecyclerView
        for (row in listOf(banner, list.getChildAt(list.indexOfChild(banner) + 2))) {
            val top = row?.let { IntArray(2).also { at -> it.getLocationInWindow(at) }[1] }
            assertTrue("$top+${row?.height} in ${main.window.decorView.height}", top != null && top >= 0 && top + row.height <= main.window.decorView.height)
        }
    }

    @Test
    fun weeklyArchivesViewAllAndTheMostPopularLinkListTheirShows() {
        val main = home()
        (shown(main.window.decorView, "Weekly archives").parent as View).findViewById<View>(R.id.tvAction)!!.performClick()
        assertTrue(await { find(main.supportFragmentManager, ReleasesPagingFragment::class.java)?.view != null })
        val list = find(main.supportFragmentManager, ReleasesPagingFragment::class.java)!!.requireView()
        assertTrue(await { texts(list).containsAll(listOf("Desert Lanterns", "Marigold Avenue", "The Hollow Pines", "Portland, ME")) })
        // The full Most popular list, opened by its link.
        val popular = Journey.follow(Journey.launch(Uri.parse("nugsnet://mostpopularshows")))
        assertTrue(await { find(popular.supportFragmentManager, ReleasesPagingFragment::class.java)?.view != null })
        val shows = find(popular.supportFragmentManager, ReleasesPagingFragment::class.java)!!.requireView()
        assertTrue(texts(shows).toString(), await { texts(shows).containsAll(listOf("Pinewood Sessions", "Avenue Lights", "Marigold Avenue")) })
    }
}
