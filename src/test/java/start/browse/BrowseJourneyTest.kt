/*
 * Runs under HostRunner on a tall Robolectric screen and drives the app from sign-in to the Browse
 * tab's hub through BrowseSteps. Each test clicks a hub item by its view id, waits for the
 * expected fragment with shown, and then checks the screen's visible texts with shows, texts and
 * await, which poll until the texts appear or a timeout passes. One server is started before the
 * class and stopped after it, so every test reads the same catalog of artists and years.
 */
package start.browse

import android.view.View
import android.widget.EditText
import app.browse.years.BrowseYearsFragment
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
import settingsmenu.SettingsMenuFragment
import start.HostRunner
import start.Journey
import start.Journey.await
import start.browse.BrowseSteps.browseTab
import start.browse.BrowseSteps.shown
import start.browse.BrowseSteps.shows
import start.browse.BrowseSteps.tap
import start.browse.BrowseSteps.texts

/**
 * From the app's start: the listener signs in, opens the Browse tab (a tall screen, so
 * that whole lists are laid out) and goes from the hub to the settings, the artists and the years.
 */
@RunWith(HostRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class BrowseJourneyTest {
    /**
     * JUnit 4 calls these only on static methods, hence JvmStatic; all tests of the class share
     * the one running server.
     */
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    @Test
    fun theBrowseHubOffersItsListsAndTheSettings() {
        val main = browseTab()
        // shows polls for up to 30 s until every name is on screen, and it prints the shown texts
        // when it gives up.
        assertTrue(shows(main, "Browse artists", "Songs", "Sony 360", "Browse by video", "Browse by year"))
        // SiriusXM content is a partner's (see SearchJourneyTest).
        assertEquals(View.GONE, main.findViewById<View>(R.id.sxmItem)!!.visibility)
        Journey.click(main.window.decorView, R.id.button_settings)
        shown(main, SettingsMenuFragment::class.java)
    }

    @Test
    fun allArtistsFromAToZAndTheArtistSearch() {
        val main = browseTab()
        Journey.click(main.window.decorView, R.id.artistItem)
        val artists = shown(main, EvdaZoFragment::class.java)
        val names = listOf("Desert Lanterns", "The Hollow Pines", "Marigold Avenue")
        assertTrue(shows(main, *names.toTypedArray()))
        // Keeping only the three names, in the order they appear on screen, and comparing with the
        // list also checks their order: Desert Lanterns, then The Hollow Pines, then Marigold
        // Avenue.
        assertEquals(names, texts(main).filter { it in names })
        // The field is looked up inside the searchTextView container, so a searchView id elsewhere
        // on the screen is not picked.
        val field = artists.requireView().findViewById<View>(R.id.searchTextView)!!.findViewById<EditText>(R.id.searchView)!!
        field.requestFocus()
        field.setText("mari")
        // The filter applies later, so the test first waits for a name that "mari" does not match
        // to go, and only then checks that the match remains.
        assertTrue(await(30_000) { "Desert Lanterns" !in texts(main) })
        assertTrue("Marigold Avenue" in texts(main))
        // No artist matches "zzz": the no-results view says so, as the search screen does.
        field.setText("zzz")
        // The message prints the shown texts if the no-results string does not appear within 30 s.
        assertTrue(texts(main).toString(), await(30_000) { main.getString(R.string.no_results_found) in texts(main) })
        assertTrue(await { "Marigold Avenue" !in texts(main) })
    }

    @Test
    fun aYearListsTheArtistsWhoPlayedThen() {
        val main = browseTab()
        Journey.click(main.window.decorView, R.id.yearItem)
        shown(main, BrowseYearsFragment::class.java)
        // containsAll checks only that these years are present, not their order.
        assertTrue(shows(main, "2024", "2023", "2022", "2021", "2020"))
        // tap waits for the text, climbs from its text view to the nearest ancestor with a click
        // listener, clicks it and settles.
        tap(main, "2024")
        shown(main, EvdaZoFragment::class.java)
        assertTrue(shows(main, "Desert Lanterns"))
        assertTrue(await { "Marigold Avenue" !in texts(main) })
    }
}
