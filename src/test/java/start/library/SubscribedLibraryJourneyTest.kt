package start.library

import android.app.NotificationManager
import android.view.View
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
import start.HostRunner
import start.Journey
import start.library.LibrarySteps.clickText
import start.library.LibrarySteps.openLibrary
import start.library.LibrarySteps.shows

/**
 * The Library tab of a subscriber, from the app's start: favorite shows and albums (job 76), my
 * playlists (81), and the download service's progress notification for a playlist (90).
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
    fun stopService() = LibrarySteps.stopDownloadService()

    @Test
    fun favoriteShowsAndAlbumsAreListed() {
        val main = Journey.signedIn()
        val root = openLibrary(main)
        clickText(root, "Shows and albums")
        assertTrue(Journey.find(main.supportFragmentManager, GridContainerFragment::class.java)!!.isVisible)
        // The listener's favorite: release 1001, The Hollow Pines at Red Rock Hall.
        assertTrue(shows(root, "Red Rock Hall"))
        assertTrue(shows(root, "The Hollow Pines"))
    }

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
