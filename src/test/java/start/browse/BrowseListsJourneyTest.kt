/*
 * Runs under HostRunner on a tall Robolectric screen and opens three of the Browse hub's lists by
 * their view ids: songs, videos by artist, and 360 Reality Audio. Each test goes through
 * BrowseSteps.browseTab, waits for the fragment each click should show and checks the visible
 * texts. A server is started once for the class, so every test reads its data.
 */
package start.browse

import app.playable.BrowseSongsFragment
import evdazo.EvdaZoFragment
import net.bravatec.livephish.ui.watch.byartist.MelreNiaFragment
import net.bravatec.multiband.R
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.HostRunner
import start.Journey
import start.Journey.await
import start.browse.BrowseSteps.browseTab
import start.browse.BrowseSteps.shown
import start.browse.BrowseSteps.shows
import start.browse.BrowseSteps.tap
import start.browse.BrowseSteps.texts
import ui.paging.ReleasesPagingFragment

/** From the app's start: the Browse hub's songs, videos (by artist) and 360 Reality Audio lists. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class BrowseListsJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    @Test
    fun aSongLeadsToTheShowsWhereItWasPlayed() {
        val main = browseTab()
        Journey.click(main.window.decorView, R.id.songItem)
        shown(main, BrowseSongsFragment::class.java)
        tap(main, "Dust and Echo")
        shown(main, ReleasesPagingFragment::class.java)
        // shows checks presence only, so the order of these shows is not tested.
        assertTrue(shows(main, "Avenue Lights", "Dust and Echo", "The Hollow Pines", "Marigold Avenue"))
    }

    @Test
    fun videosByArtist() {
        val main = browseTab()
        Journey.click(main.window.decorView, R.id.videoItem)
        shown(main, EvdaZoFragment::class.java)
        assertTrue(shows(main, "Browse by video", "The Hollow Pines", "Marigold Avenue"))
        // The Hollow Pines has one video (the stand-in's livestreams add to the counts as they fall due).
        assertTrue(await(30_000) { texts(main).any { it.startsWith("1 video") } })
        // Checked once, right after the counts show, with no wait.
        assertFalse("Desert Lanterns" in texts(main))
        tap(main, "The Hollow Pines")
        shown(main, MelreNiaFragment::class.java)
    }

    @Test
    fun the360RealityAudioShows() {
        val main = browseTab()
        Journey.click(main.window.decorView, R.id.sony360Item)
        shown(main, ReleasesPagingFragment::class.java)
        assertTrue(shows(main, "02/14/24", "Red Rock Hall, Denver, CO"))
    }
}
