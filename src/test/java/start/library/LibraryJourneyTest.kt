package start.library

import app.hilt.viewmodel.PurchasedFragment
import app.ui.followed.FollowedArtistsFragment
import library.MyLibraryFragment
import net.bravatec.multiband.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import purchased.PurchasedSinglesFragment
import start.HostRunner
import start.Journey
import start.library.LibrarySteps.clickText
import start.library.LibrarySteps.openLibrary
import start.library.LibrarySteps.shows

/**
 * The Library tab from the app's start for users without a subscription, on the stand-in's data:
 * the hub, followed artists and purchased singles. A subscriber's sign-in
 * leaves state behind that a later unpaid sign-in in the same JVM trips over, so the subscribed
 * journeys are in [SubscribedLibraryJourneyTest] and [DownloadsJourneyTest].
 */
@RunWith(HostRunner::class)
class LibraryJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    @Test
    fun theLibraryHubShowsItsTilesAndTellsANonSubscriberWhyNoShowsAreListed() {
        val main = Journey.signedIn()
        val root = openLibrary(main)
        assertTrue(Journey.find(main.supportFragmentManager, MyLibraryFragment::class.java)!!.isVisible)
        for (tile in listOf("Playlists", "Followed artists", "Shows and albums", "Purchased audio", "Downloads"))
            assertTrue("no $tile tile", shows(root, tile))
        // Without a subscription the favorites grid loads nothing and says so.
        clickText(root, "Shows and albums")
        assertTrue(shows(root, main.getString(R.string.no_shows)))
    }

    @Test
    fun followedArtistsAreListed() {
        val main = Journey.signedIn()
        val root = openLibrary(main)
        clickText(root, "Followed artists")
        assertTrue(Journey.find(main.supportFragmentManager, FollowedArtistsFragment::class.java)!!.isVisible)
        assertTrue(shows(root, "The Hollow Pines"))
    }

    @Test
    fun purchasedSinglesAreListedApartFromShows() {
        val main = Journey.signedIn("second@example.com", "second123")
        val root = openLibrary(main)
        clickText(root, "Purchased audio")
        assertTrue(Journey.find(main.supportFragmentManager, PurchasedFragment::class.java)!!.isVisible)
        clickText(root, "Singles")
        val singles = Journey.find(main.supportFragmentManager, PurchasedSinglesFragment::class.java)!!
        assertTrue(singles.isVisible)
        // Alex's one purchase: the track "Dust and Echo" of Marigold Avenue's album Avenue Lights.
        assertTrue(shows(root, "Dust and Echo"))
        assertTrue(shows(root, "Avenue Lights"))
        assertEquals(listOf<String>(), Journey.texts(singles.requireView()).filter { it.startsWith("Error") })
    }
}
