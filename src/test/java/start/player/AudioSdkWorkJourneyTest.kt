package start.player

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.draratro.immersive_audio.sal.SiaServerAccess
import interceptor.LocalServerInterceptor
import net.bravatec.livephish.ui.activity.splash.SplashActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock
import start.HostRunner
import start.Journey
import start.Journey.await
import java.io.File
import java.time.Duration

/**
 * The 360 audio SDK's background work. The app's 360 audio service (SiaServerAccess, which
 * the main screen binds) enqueues WorkManager's device-parameter check when it is created; the worker
 * reads the update server's versions and downloads the headphone list and the device parameter pack
 * from the stand-in. The SDK runs instrumented (see HeadphoneSetupJourneyTest): its HTTP client's
 * native library loads as nothing and its requests go without an API key.
 */
@RunWith(HostRunner::class)
@Config(instrumentedPackages = ["com.draratro.immersive_audio.sal"])
class AudioSdkWorkJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val sdk get() = File(app.filesDir, "com.draratro.immersive-audio")
    private val prefs get() = app.getSharedPreferences("com.draratro.immersive_audio.sal.u", Context.MODE_PRIVATE)
    private fun lastChecked() = prefs.getLong("dpversion_last_updated_time", 0)

    /** The SDK's service, created as Android creates it for the main screen's bind, and answering that bind. */
    private fun audioService() {
        val bind = Intent(app, SiaServerAccess::class.java)
        val service = Robolectric.buildService(SiaServerAccess::class.java, bind).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, ComponentName(app, SiaServerAccess::class.java), service.onBind(bind))
    }

    @Test
    fun anUnreachableUpdateServerStoresNothingAndTheNextStartDownloadsTheHeadphoneListAndParameterPack() {
        // WorkManager runs work in the app's own process only; the phone is charged and on a validated network.
        app.applicationInfo.processName = app.packageName
        // Robolectric gives the instrumented SDK the device's uptime as the wall clock; a day up passes its
        // once-a-day check, as the real clock does on a phone that never checked.
        ShadowSystemClock.advanceBy(Duration.ofHours(25))
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING))
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)

        // The update server out of reach: the check fails, nothing is stored and no check time is kept.
        val served = System.setProperty(LocalServerInterceptor.PROPERTY, "http://127.0.0.1:9")
        audioService()
        val work = WorkManager.getInstance(app)
        val failed = await(30_000) { work.getWorkInfosForUniqueWork("com.360ra.sal.DeviceParams").get().any { it.state == WorkInfo.State.FAILED } }
        System.setProperty(LocalServerInterceptor.PROPERTY, served)
        assertTrue("the unreachable check did not fail", failed)
        assertFalse(File(sdk, "hplist").exists())
        assertEquals(0L, lastChecked())

        // So the service the next start's main screen binds checks again, and stores what the server lists.
        // (Journey.launch's online() would drop the network's validation, which the worker checks.)
        audioService()
        Journey.playbackService()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        await(20_000) { splash.supportFragmentManager.fragments.isNotEmpty() }
        Journey.settle()
        Journey.signIn(splash)
        Journey.follow(splash)
        assertTrue("no check time recorded", await(60_000) { lastChecked() > 0 })
        val list = File(sdk, "hplist/com.draratro.360ra.hplist.json").readText()
        assertTrue(list, "WH-1000XM5" in list && "MDR-Z7" in list)
        assertEquals(listOf("mdrz7.dp", "wf1000xm5.dp", "wh1000xm5.dp"), File(sdk, "dppack").list()!!.sorted())
        assertEquals("2024.1", prefs.getString("hplist_version", null))
        assertEquals("2024.1", prefs.getString("dppack_version", null))
    }
}
