package start.browse

import analytics2.ArtistPageFragment
import android.view.View
import app.search2.SearchResultsFragment
import evdazo.EvdaZoFragment
import net.bravatec.multiband.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.HostRunner
import start.Journey
import start.browse.BrowseSteps.browseTab
import start.browse.BrowseSteps.search
import start.browse.BrowseSteps.searchScreen
import start.browse.BrowseSteps.shown
import start.browse.BrowseSteps.shows
import start.browse.BrowseSteps.tap
import start.browse.BrowseSteps.texts
import ui.paging.ReleasesPagingFragment

/**
 * Jobs 28 and 31-33 from the app's start, for a listener whose subscription comes through the
 * SiriusXM partner: the search of the Browse tab by word and by date, and the partner's artists.
 */
@RunWith(HostRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class SearchJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() {
            Journey.startServer()
            // The partner's plan streams in high quality, so the sign-in loads the partner's catalog.
            Journey.subscribe(Journey.SUBSCRIPTION.replace("\"stripe\"", "\"teldaVia\",\"plan\":{\"planId\":\"sxm\",\"isHighQuality\":true,\"isVideoAvailable\":false}"))
        }
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    @Test
    fun job31ThePartnersArtistsAvailableToTheListener() {
        val main = browseTab()
        assertEquals(View.GONE, main.findViewById<View>(R.id.videoItem)!!.visibility)
        Journey.click(main.window.decorView, R.id.sxmItem)
        shown(main, EvdaZoFragment::class.java)
        // The stand-in's partner catalog: The Hollow Pines and Desert Lanterns, not Marigold Avenue.
        assertTrue(shows(main, "The Hollow Pines", "Desert Lanterns"))
        assertFalse("Marigold Avenue" in texts(main))
        tap(main, "Desert Lanterns")
        shown(main, ArtistPageFragment::class.java)
    }

    @Test
    fun job28ADateSearchedListsTheShowsOfThatDay() {
        val main = browseTab()
        search(searchScreen(main), "08-19-2023")
        assertTrue(shows(main, "Performance date"))
        tap(main, "08/19/23")
        shown(main, ReleasesPagingFragment::class.java)
        assertTrue(shows(main, "8/19/2023"))
        assertTrue(texts(main).any { "Harbor Theater" in it })
        assertFalse(texts(main).any { "Tucson" in it || "Denver" in it })
    }

    @Test
    fun job32And33SearchTheCatalogThenAllResultsOfOneCategory() {
        val main = browseTab()
        val screen = searchScreen(main)
        search(screen, "ab")
        assertTrue(shows(main, "Minimum characters required"))
        search(screen, "Slow")
        assertTrue(shows(main, "Songs", "Slow"))
        // Back shows the recent searches; a tap on one searches it again.
        main.onBackPressed()
        assertTrue(shows(main, "Recently searches", "Slow"))
        tap(main, "Slow")
        assertTrue(shows(main, "Songs", "Slow"))
        tap(main, "Slow")
        shown(main, SearchResultsFragment::class.java)
        assertTrue(shows(main, "Slow", "The Hollow Pines", "Marigold Avenue", "10/28/23, Tucson, AZ", "07/04/22, Denver, CO"))
    }
}
