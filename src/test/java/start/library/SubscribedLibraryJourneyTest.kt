package start.library

import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import app.myplaylists.MyPlaylistsFragment
import com.google.android.exoplayer2.offline.DownloadService
import net.bravatec.multiband.R
import net.bravatec.livephish.ui.library.gridcontainer.GridContainerFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.HostRunner
import start.Journey
import start.library.LibrarySteps.clickText
import start.library.LibrarySteps.openLibrary
import start.library.LibrarySteps.pick
import start.library.LibrarySteps.shows
import start.show.ShowPageJourneyTest

/**
 * The Library tab of a subscriber, from the app's start: favorite shows and albums, sorted, my
 * playlists, and the download service's progress notification for a playlist.
 */
@RunWith(HostRunner::class)
class SubscribedLibraryJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() {
            Journey.startServer()
            Journey.subscribe()
        }
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    @Before
    fun noServiceYet() = DownloadService.clearDownloadManagerHelpers()

    @After
    fun stopService() = LibrarySteps.endDownloads()

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun favoriteShowsAndAlbumsAreListed() {
        // Besides release 1001 (07/04/22), the listener has favored the later show 1002 at Harbor Theater (08/19/23).
        Journey.favorite("1002")
        val main = Journey.signedIn()
        val root = openLibrary(main)
        clickText(root, "Shows and albums")
        val grid = Journey.find(main.supportFragmentManager, GridContainerFragment::class.java)!!
        assertTrue(grid.isVisible)
        // The listener's favorite: release 1001, The Hollow Pines at Red Rock Hall.
        assertTrue(shows(root, "Red Rock Hall"))
        assertTrue(shows(root, "The Hollow Pines"))
        // Recently added first: the later-published show 1002 leads.
        assertTrue(above(root, "Harbor Theater", "Red Rock Hall"))
        // Sorted Oldest, a show opened and Back: the grid comes back in that order.
        Journey.touch(root, shown(root, main.getString(R.string.sort_by, main.getString(R.string.recently_added))))
        Journey.settle()
        pick(grid.sortMenu, main.getString(R.string.oldest))
        assertTrue(Journey.texts(root).toString(), above(root, "Red Rock Hall", "Harbor Theater"))
        Journey.touch(root, shown(root, "Harbor Theater"))
        assertTrue("no show page", Journey.await(30_000) { ShowPageJourneyTest.pages(main.supportFragmentManager).any { it.isVisible } })
        main.onBackPressed()
        Journey.settle(30)
        assertTrue(Journey.await { grid.isVisible })
        assertTrue(shows(root, main.getString(R.string.sort_by, main.getString(R.string.oldest))))
        assertTrue(Journey.texts(root).toString(), above(root, "Red Rock Hall", "Harbor Theater"))
    }

    /** The shown text view reading [text] under [root]. */
    private fun shown(root: View, text: String): TextView {
        assertTrue("\"$text\" not shown in ${Journey.texts(root)}", shows(root, text))
        return Journey.views(root).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }
    }

    /** Whether the text [first] shows above the text [second]. */
    private fun above(root: View, first: String, second: String): Boolean =
        IntArray(2).also { shown(root, first).getLocationInWindow(it) }[1] < IntArray(2).also { shown(root, second).getLocationInWindow(it) }[1]

    @Test
    fun myPlaylistsAreListed() {
        val main = Journey.signedIn()
        val root = openLibrary(main)
        clickText(root, "Playlists")
        assertTrue(Journey.find(main.supportFragmentManager, MyPlaylistsFragment::class.java)!!.isVisible)
        // The listener's one playlist, of three tracks.
        assertTrue(shows(root, "Road Trip"))
        assertTrue(shows(root, "3 tracks"))
    }

    @Test
    fun theDownloadServiceShowsTheProgressOfItsDownloads() {
        val main = Journey.signedIn()
        // Without a validated network the downloads wait, and the service's notification tells how far they are.
        val root = openLibrary(main)
        clickText(root, "Playlists")
        clickText(root, "Road Trip")
        Journey.click(main.findViewById<View>(R.id.button_download)!!, R.id.downloadImageView)
        Journey.await { LibrarySteps.runDownloadService() }
        Journey.settle(30)
        val notifications = shadowOf(main.getSystemService(NotificationManager::class.java)).allNotifications
        val titles = notifications.map { it.extras.getCharSequence("android.title").toString() }
        assertTrue(titles.toString(), titles.contains("0/3 (0.00%)"))
        val texts = notifications.map { it.extras.getCharSequence("android.text").toString() }
        assertTrue(texts.contains(main.getString(R.string.download_notification_downloading)))
    }
}
