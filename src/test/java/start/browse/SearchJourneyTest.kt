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
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import net.bravatec.livephish.ui.artist.teldavia.AvailableToYouArtistFragment
import start.Journey.await
import start.Journey.find
import start.home.HomeFeedTest
import start.library.LibrarySteps

/**
 * Search and a partner artist's releases from the app's start, for a listener whose subscription comes through the
 * SiriusXM partner: the search of the Browse tab by word and by date, the partner's artists, and a
 * partner artist's releases available to the listener, then its Most popular list.
 */
@RunWith(HostRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class SearchJourneyTest {
    companion object {
        /** Ten albums Desert Lanterns, a partner artist, has here besides its show: more than its page shows. */
        private val ALBUMS = listOf("Mesa Light", "Arroyo", "Sandstone", "Night Wind", "Red Desert",
            "Juniper", "Sagebrush", "Dry Creek", "Salt Flats", "Canyon Echo")

        /** The stand-in's data file with [ALBUMS] added. */
        private fun dataWithAlbums(): String {
            val data = JsonParser.parseString(File("stubs/server/data/catalog.json").readText()).asJsonObject
            val releases = data.getAsJsonArray("releases")
            ALBUMS.forEachIndexed { i, title ->
                val id = "${2001 + i}"
                val track = JsonObject().apply { addProperty("id", "${id}1"); addProperty("songId", 106); addProperty("set", 1); addProperty("seconds", 200) }
                releases.add(JsonObject().apply {
                    addProperty("id", id); addProperty("artistId", "3"); addProperty("type", "album"); addProperty("title", title)
                    addProperty("date", "2019-04-${10 + i}"); addProperty("publishedAt", "2019-04-${10 + i}T12:00:00Z"); addProperty("plays", 10 + i)
                    addProperty("skuId", "7$id"); addProperty("category", "2"); add("tracks", JsonArray().apply { add(track) })
                })
            }
            return File.createTempFile("catalog", ".json").apply { writeText(data.toString()); deleteOnExit() }.path
        }

        @BeforeClass @JvmStatic fun up() {
            System.setProperty("stubs.server.data", dataWithAlbums())
            Journey.startServer()
            // The partner's plan streams in high quality, so the sign-in loads the partner's catalog.
            Journey.subscribe(Journey.SUBSCRIPTION.replace("\"stripe\"", "\"teldaVia\",\"plan\":{\"planId\":\"sxm\",\"isHighQuality\":true,\"isVideoAvailable\":false}"))
        }
        @AfterClass @JvmStatic fun down() {
            Journey.stopServer()
            System.clearProperty("stubs.server.data")
        }
    }

    @Test
    fun thePartnersArtistsAndAnArtistsReleasesAvailableToTheListener() {
        val main = browseTab()
        assertEquals(View.GONE, main.findViewById<View>(R.id.videoItem)!!.visibility)
        Journey.click(main.window.decorView, R.id.sxmItem)
        shown(main, EvdaZoFragment::class.java)
        // The stand-in's partner catalog: The Hollow Pines and Desert Lanterns, not Marigold Avenue.
        assertTrue(shows(main, "The Hollow Pines", "Desert Lanterns"))
        assertFalse("Marigold Avenue" in texts(main))
        tap(main, "Desert Lanterns")
        val page = shown(main, ArtistPageFragment::class.java).requireView()
        // The artist's releases available to the partner's subscribers, the first ten on the page, all on their screen.
        assertTrue(await(30_000) { Journey.texts(page).containsAll(listOf(main.getString(R.string.available_to_you), "Mesa Light")) })
        (HomeFeedTest.shown(page, main.getString(R.string.available_to_you)).parent as View).findViewById<View>(R.id.tvAction)!!.performClick()
        val screen = shown(main, AvailableToYouArtistFragment::class.java).requireView()
        assertTrue(Journey.texts(screen).toString(), await(30_000) { Journey.texts(screen).containsAll(ALBUMS) })
        // Recently added, picked in the shown sort control: the newest first, the show of 02/14/24, then the albums from April 19, 2019 back.
        tap(main, main.getString(R.string.sort_by, main.getString(R.string.recently_added)))
        LibrarySteps.pick(find(main.supportFragmentManager, AvailableToYouArtistFragment::class.java)!!.sortMenu, main.getString(R.string.recently_added))
        val newest = listOf("02/14/24") + ALBUMS.reversed()
        assertTrue(Journey.texts(screen).toString(), await { Journey.texts(screen).filter { it in newest } == newest })
        // Back to the page, whose Most popular View all lists the artist's releases by title.
        main.onBackPressed()
        assertTrue(await { find(main.supportFragmentManager, AvailableToYouArtistFragment::class.java) == null })
        val again = shown(main, ArtistPageFragment::class.java).requireView()
        assertTrue(await(30_000) { main.getString(R.string.most_popular) in Journey.texts(again) })
        (HomeFeedTest.shown(again, main.getString(R.string.most_popular)).parent as View).findViewById<View>(R.id.tvAction)!!.performClick()
        val popular = shown(main, ReleasesPagingFragment::class.java).requireView()
        assertTrue(Journey.texts(popular).toString(), await(30_000) { Journey.texts(popular).containsAll(ALBUMS.takeLast(5)) })
    }

    @Test
    fun aDateSearchedListsTheShowsOfThatDay() {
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
    fun searchTheCatalogThenAllResultsOfOneCategory() {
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
