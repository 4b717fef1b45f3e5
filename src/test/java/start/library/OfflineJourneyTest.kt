package start.library

import analytics2.ArtistPageFragment
import android.net.ConnectivityManager
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.offline.downloads.DownloadsFragment
import app.offline.editdownloads.EditDownloadsFragment
import app.playback.track.MiniPlayerFragment
import app.playback.ui.Player
import app.show.inject.ShowFragment
import com.google.android.exoplayer2.offline.DownloadService
import net.bravatec.livephish.ui.library.gridcontainer.GridContainerFragment
import net.bravatec.livephish.views.endless_pager.EndlessViewPager
import net.bravatec.multiband.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import start.HostRunner
import start.Journey
import start.library.LibrarySteps.clickText
import start.library.LibrarySteps.downloadedFiles
import start.library.LibrarySteps.openLibrary
import start.library.LibrarySteps.shows
import start.library.LibrarySteps.tap
import start.show.ShowPageJourneyTest
import start.watch.WatchPlayerJourneyTest

/**
 * A subscriber of the premium (high quality) plan downloads from the app's start: a show from its
 * page, the offline bar leading to a downloaded playlist and a downloaded show that play
 * with neither network nor server, and downloaded shows removed in bulk. Each journey has
 * its own stand-in, as the offline one stops it.
 */
@RunWith(HostRunner::class)
@Config(qualifiers = "w411dp-h9000dp")
class OfflineJourneyTest {
    @Before
    fun up() {
        Journey.startServer()
        // A premium plan of high quality: downloads, and the offline mode that plays them.
        Journey.subscribe(Journey.SUBSCRIPTION.trimEnd().removeSuffix("}") + ""","plan":{"planId":"premium_monthly","isHighQuality":true,"isVideoAvailable":false}}""")
        DownloadService.clearDownloadManagerHelpers()
    }

    @After
    fun down() {
        LibrarySteps.endDownloads()
        Journey.stopServer()
    }

    private fun pages(manager: FragmentManager): List<ShowFragment> = manager.fragments.flatMap {
        (if (it is ShowFragment) listOf(it) else emptyList()) + pages(it.childFragmentManager)
    }

    /** The show page the pager shows, once its tracks are listed. */
    private fun shownPage(main: FragmentActivity, track: String): View {
        assertTrue("no $track", Journey.await(30_000) {
            pages(main.supportFragmentManager).any { it.isMenuVisible && it.view != null && track in Journey.texts(it.requireView()) }
        })
        return pages(main.supportFragmentManager).last { it.isMenuVisible && it.isVisible }.requireView()
    }

    /** Library -> Shows and albums -> the favorite show at Red Rock Hall (release 1001). */
    private fun favoriteShow(main: FragmentActivity): View {
        val root = openLibrary(main)
        clickText(root, "Shows and albums")
        clickText(root, "Red Rock Hall")
        return shownPage(main, "Morning Ridge")
    }

    /** Downloads the show of [page]; the service runs until [files] files each hold a whole track of the stand-in's media (a minute's WAV). */
    private fun download(main: FragmentActivity, page: View, files: Int) {
        Journey.click(page.findViewById<View>(R.id.downloadView)!!, R.id.downloadImageView)
        assertTrue(Journey.texts(main.window.decorView).toString(),
            Journey.await(120_000) { LibrarySteps.runDownloadService(); downloadedFiles(main).count { it.length() == 44L + 4 * 8000 * 60 } == files })
    }

    /** Waits, the download service running, until the download [button] of a playlist's or show's page shows its download done. */
    private fun downloaded(button: View) = assertTrue("not downloaded", Journey.await(120_000) {
        LibrarySteps.runDownloadService(); button.findViewById<View>(R.id.downloadDoneImageView)!!.isShown
    })

    /** The network and the server go away; the offline bar says so and leads to the downloads (the window's views). */
    private fun offlineDownloads(main: FragmentActivity): View {
        Journey.stopServer()
        val manager = main.getSystemService(ConnectivityManager::class.java)!!
        val network = manager.activeNetwork!!
        shadowOf(manager).setNetworkCapabilities(network, null)
        shadowOf(manager).networkCallbacks.forEach { it.onLost(network) }
        val bar = main.findViewById<View>(R.id.offline_bar_view)!!
        assertTrue(shows(bar, main.getString(R.string.you_are_offline)))
        Journey.tap(bar.findViewById(R.id.open_downloads)!!)
        Journey.settle()
        assertTrue(Journey.await { Journey.find(main.supportFragmentManager, DownloadsFragment::class.java)?.isVisible == true })
        return main.window.decorView
    }

    /** The main screen's player plays from the downloads: its position moves, with no player error. */
    private fun plays(main: FragmentActivity) = WatchPlayerJourneyTest.plays(ReflectionHelpers.getField<Player>(main, "eventBus"))

    @Test
    fun aShowIsDownloadedToTheAppsStorage() {
        val main = Journey.signedIn()
        LibrarySteps.downloadingDevice()
        // The show's three tracks, each a file of the stand-in's media.
        download(main, favoriteShow(main), 3)
    }

    @Test
    fun offlineTheBarLeadsToADownloadedPlaylistThatPlays() {
        val main = Journey.signedIn()
        LibrarySteps.downloadingDevice()
        LibrarySteps.downloadRoadTrip(main)
        downloaded(main.findViewById(R.id.button_download)!!)
        // Back at the Library's hub, the show at Red Rock Hall too (its Morning Ridge stored once for both).
        repeat(3) { if (main.getString(R.string.shows_and_albums) !in Journey.texts(main.window.decorView)) main.onBackPressed().also { Journey.settle() } }
        clickText(main.window.decorView, main.getString(R.string.shows_and_albums))
        clickText(main.window.decorView, "Red Rock Hall")
        download(main, shownPage(main, "Morning Ridge"), 5)
        // Offline, the downloads -> Road Trip -> Play.
        val root = offlineDownloads(main)
        clickText(root, "Road Trip")
        Journey.tap(Journey.views(root).first { it.id == R.id.button_play && it.isShown })
        // The downloaded playlist plays from its first track, from the stored files.
        assertTrue(Journey.texts(root).toString(), Journey.await(30_000) {
            Journey.find(main.supportFragmentManager, MiniPlayerFragment::class.java)?.view?.let { Journey.texts(it).contains("Morning Ridge") } == true
        })
        plays(main)
        // The offline bar -> the downloads -> the show -> Start streaming: its queue takes the player's, from Morning Ridge, and plays the same way.
        val player = ReflectionHelpers.getField<Player>(main, "eventBus")
        val playing = player.getCurrentMediaItem()
        Journey.tap(main.findViewById<View>(R.id.offline_bar_view)!!.findViewById(R.id.open_downloads)!!)
        Journey.settle()
        clickText(Journey.find(main.supportFragmentManager, DownloadsFragment::class.java)!!.requireView(), "Red Rock Hall")
        Journey.tap(Journey.views(shownPage(main, "Slow River")).first { it.id == R.id.button_start_streaming && it.isShown })
        assertTrue(Journey.texts(root).toString(), Journey.await(30_000) { player.getCurrentMediaItem().let { it !== playing && it.mediaId == "50011" } })
        plays(main)
    }

    /** The download button of the page the show pager shows. */
    private fun downloadShownPage(main: FragmentActivity) =
        Journey.click(ShowPageJourneyTest.page(main).requireView().findViewById<View>(R.id.downloadView)!!, R.id.downloadImageView)

    /** Ticks the edit screen's row that shows [text]. */
    private fun pick(main: FragmentActivity, text: String) {
        val rows = { Journey.find(main.supportFragmentManager, EditDownloadsFragment::class.java)?.view?.let(Journey::views).orEmpty().filterIsInstance<CheckBox>() }
        assertTrue(text, Journey.await(30_000) { rows().any { box -> Journey.texts(box.parent as View).any { text in it } } })
        rows().first { box -> Journey.texts(box.parent as View).any { text in it } }.performClick()
        Journey.settle()
    }

    @Test
    fun downloadsPickedInTheEditScreenAreRemovedWithTheirFiles() {
        // Home -> the followed artist The Hollow Pines -> its show at Harbor Theater (1002), between the show 1001 and the album 1003.
        val main = Journey.signedIn()
        val artist = { Journey.views(main.window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == "The Hollow Pines" } }
        assertTrue(Journey.texts(main.window.decorView).toString(), Journey.await(30_000) { artist() != null })
        (artist()!!.parent as View).performClick()
        assertTrue("no artist page", Journey.await(30_000) { Journey.find(main.supportFragmentManager, ArtistPageFragment::class.java)?.view?.let { "Top songs" in Journey.texts(it) } == true })
        Journey.settle(20)
        ShowPageJourneyTest.tap(Journey.find(main.supportFragmentManager, ArtistPageFragment::class.java)!!.requireView(), "Harbor Theater")
        assertTrue("no show page", Journey.await(30_000) { "Lantern Light" in ShowPageJourneyTest.pageTexts(main) })
        LibrarySteps.downloadingDevice()
        downloadShownPage(main)
        // The first files are the Harbor Theater tracks' own (their cache ids name them).
        assertTrue(Journey.await(60_000) { LibrarySteps.runDownloadService(); downloadedFiles(main).size >= 3 })
        // The page, not left, shows its download done once the files are whole.
        downloaded(ShowPageJourneyTest.page(main).requireView().findViewById(R.id.downloadView)!!)
        val harborFiles = downloadedFiles(main).map { it.name.substringBefore('.') }.toSet()
        val pager = Journey.views(main.window.decorView).filterIsInstance<EndlessViewPager>().single()
        val start = pager.currentItem
        pager.currentItem = start + 1
        assertTrue(Journey.await(30_000) { "Pinewood Sessions" in ShowPageJourneyTest.pageTexts(main) })
        downloadShownPage(main)
        pager.currentItem = start - 1
        assertTrue(Journey.await(30_000) { "Slow River" in ShowPageJourneyTest.pageTexts(main) })
        downloadShownPage(main)
        LibrarySteps.runDownloadService()
        // Library -> Downloads -> the three shows' View all -> Edit.
        val root = openLibrary(main)
        clickText(root, "Downloads")
        val downloads = { Journey.find(main.supportFragmentManager, DownloadsFragment::class.java)!!.requireView() }
        val header = { Journey.views(downloads()).firstOrNull { it.id == R.id.tvAction && it.isShown && main.getString(R.string.shows_and_albums) in Journey.texts(it.parent as View) } }
        assertTrue(Journey.texts(downloads()).toString(), Journey.await(30_000) { header() != null })
        header()!!.performClick()
        Journey.settle()
        clickText(Journey.find(main.supportFragmentManager, GridContainerFragment::class.java)!!.requireView(), main.getString(R.string.edit))
        // The shows at Harbor Theater and Red Rock Hall picked and removed; the album stays.
        pick(main, "Harbor Theater")
        pick(main, "Red Rock Hall")
        tap(Journey.find(main.supportFragmentManager, EditDownloadsFragment::class.java)!!.requireView(), R.id.button_remove)
        LibrarySteps.confirm(main)
        assertTrue(Journey.await(60_000) { LibrarySteps.runDownloadService(); downloadedFiles(main).none { it.name.substringBefore('.') in harborFiles } })
        repeat(3) { if (Journey.find(main.supportFragmentManager, DownloadsFragment::class.java)?.isVisible != true) main.onBackPressed().also { Journey.settle() } }
        // The downloads screen lists the album alone, without the View all of three shows.
        val left = listOf(main.getString(R.string.shows_and_albums), "Pinewood Sessions", "The Hollow Pines")
        assertTrue(Journey.texts(downloads()).toString(), Journey.await(30_000) { Journey.texts(downloads()) == left })
    }
}
