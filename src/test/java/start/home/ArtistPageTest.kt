/*
 * Runs under HostRunner on a very tall Robolectric screen, so that the whole page is laid out, and
 * checks an artist page reached from Home. artistPage launches Home through HomeFeedTest.home,
 * clicks the followed artist's tile, waits for ArtistPageFragment to have a view and for its
 * sections to load, and then returns the activity with the page's root view. Both tests start from
 * that helper and read the page's texts. One server serves the class, so follow state set in one
 * test carries to the next.
 */
package start.home

import android.view.View
import analytics2.ArtistPageFragment
import app.hilt.fragment.ConfirmationDialog
import androidx.fragment.app.FragmentActivity
import net.bravatec.multiband.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.HostRunner
import start.Journey
import start.Journey.await
import start.Journey.click
import start.Journey.find
import start.Journey.settle
import start.Journey.texts

/**
 * Artist pages from the app's start: Home's followed-artists shelf -> the artist's page
 * with its sections from the stand-in, and following or unfollowing the artist there.
 */
@RunWith(HostRunner::class)
@Config(qualifiers = "w411dp-h9000dp")
class ArtistPageTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    /** Home -> the followed artist "The Hollow Pines" -> its page, loaded. */
    private fun artistPage(): Pair<FragmentActivity, View> {
        val main = HomeFeedTest.home()
        // The click goes to the text view's parent, the tile that holds the click listener.
        HomeFeedTest.shown(main.window.decorView, "The Hollow Pines").let { (it.parent as View).performClick() }
        // Once the fragment has a view, requireView on the next line does not throw.
        assertTrue("no artist page", await { find(main.supportFragmentManager, ArtistPageFragment::class.java)?.view != null })
        val page = find(main.supportFragmentManager, ArtistPageFragment::class.java)!!.requireView()
        // "Top songs" is taken as the sign that the sections have arrived, waited for up to 20 s.
        assertTrue("no sections", await(20_000) { "Top songs" in texts(page) })
        settle(20)
        return main to page
    }

    @Test
    fun anArtistOpensFromHomeWithItsSections() {
        val page = artistPage().second
        val texts = texts(page)
        for (section in listOf("Recently Added", "Upcoming livestreams", "Videos", "Most popular", "Albums", "Top songs",
                "More artists like The Hollow Pines", "Pinewood Sessions", "Paper Boats", "2021"))
            assertTrue("no $section in $texts", section in texts)
        // Its most played releases, the album first, by date and title.
        val popular = HomeFeedTest.shelf(page, "Most popular")
        // The shelf's first two texts are the date and title of its first release.
        assertTrue(popular.toString(), popular.take(2) == listOf("03/12/21", "Pinewood Sessions"))
    }

    @Test
    fun followingAnArtistIsUndoneAfterConfirmingAndDoneAgainAtOnce() {
        val (main, page) = artistPage()
        val follow = page.findViewById<View>(R.id.button_follow)!!
        // The artist starts out followed; the test ends by following again, which leaves the
        // shared server as it found it.
        assertEquals(listOf("Following"), texts(follow))
        click(page, R.id.button_follow)
        // Unfollowing asks first, in the page's own words.
        val dialog = find(main.supportFragmentManager, ConfirmationDialog::class.java)!!.requireDialog().window!!.decorView
        assertTrue("Unfollow The Hollow Pines?" in texts(dialog))
        click(dialog, R.id.btnConfirm)
        assertTrue("still following", await { texts(follow) == listOf("Follow") })
        click(page, R.id.button_follow)
        // Following again shows no dialog; one click is enough.
        assertTrue("not following", await { texts(follow) == listOf("Following") })
    }
}
