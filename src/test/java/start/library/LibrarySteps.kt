package start.library

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.bravatec.downloadmanager.DefaultDownloadService
import net.bravatec.multiband.R
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetworkCapabilities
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

    /** Whether a visible text holding [text] appears (waiting for it up to 15 s). */
    fun shows(root: View, text: String): Boolean = Journey.await { Journey.texts(root).any { it.contains(text) } }
}
