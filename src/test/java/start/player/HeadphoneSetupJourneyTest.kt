package start.player

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import app.injection.OptimizationFragment
import com.draratro.immersive_audio.sal.SiaServerAccess
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.livephish.ui.activity.splash.SplashActivity
import net.bravatec.multiband.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import start.HostRunner
import start.Journey
import start.Journey.await
import start.Journey.find
import start.Journey.texts
import ui.playback.PlaybackSettingsFragment

/**
 * Headphone optimization and setup with the app's own 360 audio service (SiaServerAccess, declared in the manifest)
 * bound as Android binds it: Sony Headphones Connect's return link runs the headphone optimization,
 * which downloads the HRTF and the headphones' coefficients from the stand-in's update server, and
 * the optimized wired headphones are then offered in Settings -> Playback. The service's SDK runs
 * instrumented, as Robolectric runs Android's own classes: its HTTP client's native library
 * (`iahttpaccess`, the vendor's, not to be had here) then loads as nothing, so the client holds no
 * API key and sends its requests without one, as it does when the library gives none.
 */
@RunWith(HostRunner::class)
@Config(instrumentedPackages = ["com.draratro.immersive_audio.sal"])
class HeadphoneSetupJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()

        private const val UPDATE_SERVER = "https://update-server.example/v1"
        private const val HEADPHONES = "MDR-Z7"
    }

    private fun link(hrtf: String) = Uri.parse("https://links.example/start-optimize").buildUpon()
        .appendQueryParameter("hrtf", hrtf).appendQueryParameter("cp", "$UPDATE_SERVER/cp/z7.ba")
        .appendQueryParameter("app", "multiband").appendQueryParameter("dev", HEADPHONES)
        .appendQueryParameter("devtype", "passive_wired").appendQueryParameter("vendor", "com.draratro.360ra").build()

    /** The app started from [link] on a validated network and signed in; the optimization screen it opens. */
    private fun optimization(link: Uri, email: String = Journey.EMAIL, password: String = Journey.PASSWORD): Pair<MainActivity, View> {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val bind = Intent(app, SiaServerAccess::class.java)
        val service = Robolectric.buildService(SiaServerAccess::class.java, bind).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, ComponentName(app, SiaServerAccess::class.java), service.onBind(bind))
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        Journey.playbackService()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        await(20_000) { splash.supportFragmentManager.fragments.isNotEmpty() }
        Journey.settle()
        Journey.signIn(splash, email, password)
        val main = Journey.follow(splash) as MainActivity
        assertTrue(await { find(main.supportFragmentManager, OptimizationFragment::class.java)?.view != null })
        return main to find(main.supportFragmentManager, OptimizationFragment::class.java)!!.requireView()
    }

    @Test
    fun theOptimizationDownloadsTheHeadphonesFilesAndTellsAListenerASubscriptionIsRequired() {
        val (main, screen) = optimization(link("$UPDATE_SERVER/hrtf/h1.brir"))
        assertTrue(texts(screen).toString(), await(30_000) { main.getString(R.string.subscription_is_required) in texts(screen) })
        assertTrue(texts(screen).toString(), main.getString(R.string.sony_360_optimize_complete) in texts(screen) && HEADPHONES in texts(screen))
    }

    @Test
    fun anHrtfFromAHostTheDomainCheckRefusesFailsTheOptimization() {
        val (main, screen) = optimization(link("https://files.example/h1.brir"))
        assertTrue(texts(screen).toString(), await(30_000) { main.getString(R.string.sony_360_optimize_failed) in texts(screen) })
        assertTrue(screen.findViewById<View>(R.id.btnPrimary)!!.isShown)
    }

    @Test
    fun theOptimizedHeadphonesAreOfferedInAHiResSubscribersPlaybackSettings() {
        val (main, screen) = optimization(link("$UPDATE_SERVER/hrtf/h1.brir"), "trial@example.com", "trial123")
        assertTrue(texts(screen).toString(), await(30_000) { main.getString(R.string.sony_360_optimize_complete) in texts(screen) })
        Journey.click(screen, R.id.close)
        assertTrue(await { find(main.supportFragmentManager, OptimizationFragment::class.java) == null })
        val root = main.window.decorView
        Journey.click(root, R.id.button_settings)
        assertTrue(await { main.findViewById<View>(R.id.tvPlayback)?.isShown == true })
        Journey.click(root, R.id.tvPlayback)
        assertTrue(await { find(main.supportFragmentManager, PlaybackSettingsFragment::class.java)?.view != null })
        fun switch(id: Int) = main.findViewById<CompoundButton>(id)!!
        assertTrue(await { switch(R.id.switchHiResAudio).isChecked && switch(R.id.switch360Audio).isShown })
        if (!switch(R.id.switch360Audio).isChecked) switch(R.id.switch360Audio).performClick()
        // The optimization left the headphone optimization on, and the optimized wired headphones chosen.
        assertTrue(await { switch(R.id.switch_optimize).isShown && switch(R.id.switch_optimize).isChecked })
        val row = { Journey.views(root).filterIsInstance<TextView>().firstOrNull { it.id == R.id.tvName && it.isShown } }
        assertTrue(texts(root).toString(), await { row()?.text == HEADPHONES })
        assertTrue((row()!!.parent as View).findViewById<View>(R.id.ivCheck)!!.isShown)
    }
}
