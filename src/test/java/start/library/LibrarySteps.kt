package start.library

import android.content.Intent
import android.os.Environment
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import app.hilt.fragment.ConfirmationDialog
import app.menu.PopupMenuManager
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import net.bravatec.downloadmanager.DefaultDownloadService
import net.bravatec.multiband.R
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import start.Journey

/** Steps the Library tab's journeys share: the tab itself and a click on what shows a text. */
object LibrarySteps {
    /** The main screen's Library tab, its hub shown. */
    fun openLibrary(main: FragmentActivity): View {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_panel)!!.selectedItemId = R.id.nav_stash
        Journey.settle(30)
        return main.window.decorView
    }

    /** Waits for a visible text holding [text], then clicks it (or the nearest clickable view around it). */
    fun clickText(root: View, text: String) {
        assertTrue("\"$text\" not shown in ${Journey.texts(root)}", shows(root, text))
        var view: View? = Journey.views(root).filterIsInstance<TextView>().first { it.isShown && it.text.contains(text) }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        Journey.settle(30)
    }

    /** A phone as downloads find it: its network online and validated, as ExoPlayer's requirements ask, and its ANDROID_ID set. */
    fun downloadingDevice() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    private var service: ServiceController<DefaultDownloadService>? = null

    /** Runs the download service on each intent the app sent it, one service instance as Android keeps; true once it runs. */
    fun runDownloadService(): Boolean {
        val app = RuntimeEnvironment.getApplication()
        var startId = 0
        while (true) {
            val intent: Intent = shadowOf(app).nextStartedService ?: break
            if (intent.component?.className != DefaultDownloadService::class.java.name) continue
            val running = service ?: Robolectric.buildService(DefaultDownloadService::class.java, intent).create().also { service = it }
            running.withIntent(intent).startCommand(0, ++startId)
        }
        return service != null
    }

    fun stopDownloadService() {
        service?.destroy()
        service = null
    }

    /**
     * Ends the app's download work as the end of its process would (a journey's @After): the service
     * stopped, ExoPlayer's download managers released (their threads ended and what they posted to the
     * main looper dropped) and forgotten, and the main looper left empty for the next journey.
     */
    fun endDownloads() {
        stopDownloadService()
        ReflectionHelpers.getStaticField<Map<*, *>>(DownloadService::class.java, "downloadManagerHelpers").values
            .forEach { ReflectionHelpers.getField<DownloadManager>(it, "downloadManager").release() }
        DownloadService.clearDownloadManagerHelpers()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether a visible text holding [text] appears (waiting for it up to 15 s). */
    fun shows(root: View, text: String): Boolean = Journey.await { Journey.texts(root).any { it.contains(text) } }

    /** Clicks the shown view with [id] (a screen under the shown one may hold the same ids). */
    fun tap(root: View, id: Int) {
        Journey.views(root).first { it.id == id && it.isShown }.performClick()
        Journey.settle()
    }

    /** Picks the item titled [title] in the popup that [menu] shows. */
    fun pick(menu: PopupMenuManager, title: String) {
        val popup = menu.javaClass.getDeclaredField("popupMenu").apply { isAccessible = true }.get(menu) as PopupMenu
        val item = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title.toString() == title }
        popup.menu.performIdentifierAction(item.itemId, 0)
        Journey.settle(30)
    }

    /** Confirms the confirmation dialog shown over [main]. */
    fun confirm(main: FragmentActivity) {
        assertTrue("no confirmation", Journey.await { Journey.find(main.supportFragmentManager, ConfirmationDialog::class.java)?.dialog != null })
        val dialog = Journey.find(main.supportFragmentManager, ConfirmationDialog::class.java)!!
        Journey.click(dialog.requireDialog().window!!.decorView, R.id.btnConfirm)
        Journey.settle(30)
    }

    /** The downloaded media under the app's own music storage. */
    fun downloadedFiles(main: FragmentActivity): List<File> =
        main.getExternalFilesDir(Environment.DIRECTORY_MUSIC)!!.walk().filter { it.isFile && it.name.endsWith(".exo") && it.length() > 0 }.toList()

    /** Library -> Playlists -> Road Trip -> download; the service runs until its three tracks are stored. */
    fun downloadRoadTrip(main: FragmentActivity): View {
        val root = openLibrary(main)
        clickText(root, "Playlists")
        clickText(root, "Road Trip")
        Journey.click(main.findViewById<View>(R.id.button_download)!!, R.id.downloadImageView)
        Journey.await(30_000) { runDownloadService(); downloadedFiles(main).size == 3 }
        return root
    }
}
