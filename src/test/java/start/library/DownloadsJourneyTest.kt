package start.library

import android.view.View
import android.widget.TextView
import app.downloadquality.DownloadQualityFragment
import app.hilt.fragment.ConfirmationDialog
import app.jalvetro.JalveTroFragment
import app.offline.downloads.DownloadsFragment
import com.google.android.exoplayer2.offline.DownloadService
import java.io.File
import net.bravatec.multiband.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl
import start.HostRunner
import start.Journey
import start.library.LibrarySteps.clickText
import start.library.LibrarySteps.downloadRoadTrip
import start.library.LibrarySteps.downloadedFiles
import start.library.LibrarySteps.openLibrary
import start.library.LibrarySteps.shows
import storage.StorageFragment

/**
 * A subscriber's downloads from the app's start: a playlist downloaded to the app's storage from
 * the stand-in's media, the downloads screen, and the download settings with
 * quality and storage. A JVM runs three of these journeys at most in good time (a fourth
 * sign-in found the launcher still busy), so the progress notification is in
 * [SubscribedLibraryJourneyTest].
 */
@RunWith(HostRunner::class)
class DownloadsJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() {
            Journey.startServer()
            Journey.subscribe()
        }
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    /** ExoPlayer keeps its download services' managers in a static map; each test's app starts its own. */
    @Before
    fun noServiceYet() = DownloadService.clearDownloadManagerHelpers()

    @After
    fun stopService() = LibrarySteps.endDownloads()

    @Test
    fun aPlaylistIsDownloadedToTheAppsStorage() {
        val main = Journey.signedIn()
        LibrarySteps.downloadingDevice()
        downloadRoadTrip(main)
        // Road Trip's three tracks, each a file of the stand-in's media.
        assertEquals(3, downloadedFiles(main).size)
    }

    @Test
    fun theDownloadsScreenListsTheDownloadedPlaylist() {
        val main = Journey.signedIn()
        LibrarySteps.downloadingDevice()
        val root = downloadRoadTrip(main)
        main.onBackPressed()
        Journey.settle()
        main.onBackPressed()
        Journey.settle()
        clickText(root, "Downloads")
        assertTrue(Journey.find(main.supportFragmentManager, DownloadsFragment::class.java)!!.isVisible)
        assertTrue(shows(root, "Road Trip"))
        assertTrue(shows(root, "3 tracks"))
    }

    @Test
    @Config(shadows = [WithSdCard::class])
    fun theDownloadSettingsLeadToQualityAndStorage() {
        val main = Journey.signedIn()
        val root = openLibrary(main)
        Journey.click(root, R.id.button_settings)
        Journey.click(root, R.id.tvJalveTro)
        assertTrue(Journey.find(main.supportFragmentManager, JalveTroFragment::class.java)!!.isVisible)
        assertTrue(shows(root, main.getString(R.string.device_storage)))
        assertTrue(shows(root, main.getString(R.string.download_quality_standard)))
        // Quality, its row touched where it shows the chosen quality: Standard and Hi-Res to choose from.
        touchShown(root, R.id.downloadQualitySelectView)
        val quality = Journey.find(main.supportFragmentManager, DownloadQualityFragment::class.java)!!
        assertTrue(quality.isVisible)
        val choices = listOf(main.getString(R.string.download_quality_standard), main.getString(R.string.download_quality_hi_res))
        assertTrue(Journey.texts(quality.requireView()).toString(), Journey.await { Journey.texts(quality.requireView()).containsAll(choices) })
        main.onBackPressed()
        Journey.settle()
        // Storage, its row touched where it shows the chosen storage: the device's own storage to choose.
        touchShown(root, R.id.storageSelectView)
        val storage = Journey.find(main.supportFragmentManager, StorageFragment::class.java)!!
        assertTrue(storage.isVisible)
        assertTrue(Journey.texts(storage.requireView()).toString(), shows(storage.requireView(), main.getString(R.string.device_storage)))
        // The SD card, not chosen yet, touched: the change waits for a confirmation, with no progress left spinning.
        val card = Journey.views(storage.requireView()).first { it is TextView && it.isShown && it.text.toString() == main.getString(R.string.sd_card) }
        Journey.touch(storage.requireView(), card.parent as View)
        Journey.settle(30)
        val dialog = Journey.find(main.supportFragmentManager, ConfirmationDialog::class.java)!!
        assertTrue(main.getString(R.string.confirm_storage_changing) in Journey.texts(dialog.requireDialog().window!!.decorView))
        assertFalse(storage.requireView().findViewById<View>(R.id.progressBar)!!.isShown)
    }

    /** A finger on the shown view [id] under [root]. */
    private fun touchShown(root: View, id: Int) {
        Journey.touch(root, Journey.views(root).first { it.id == id && it.isShown })
        Journey.settle()
    }
}

/** A phone with an SD card beside its own storage: each of the app's external folders stands on both. */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
class WithSdCard : ShadowContextImpl() {
    @Implementation
    override fun getExternalFilesDirs(type: String?): Array<File> {
        val own = getExternalFilesDir(type)
        return arrayOf(own, File(own.path.replace("external-files", "sd-card")).apply { mkdirs() })
    }
}
