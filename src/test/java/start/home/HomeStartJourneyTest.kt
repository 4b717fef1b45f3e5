package start.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.RatingBar
import app.rateapp.RateAppDialog
import app.welvolin.DateListJsonConverter
import net.bravatec.multiband.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.HostRunner
import start.Journey
import start.Journey.await
import start.Journey.find
import start.Journey.texts
import start.home.HomeFeedTest.Companion.home
import java.time.Duration
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * What the main screen does by itself as it starts (jobs 14, 15): the notification permission asked
 * for, and the rate-the-app prompt for a listener who came three days running.
 */
@RunWith(HostRunner::class)
@Config(qualifiers = "w411dp-h9000dp")
class HomeStartJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    @Test
    fun theMainScreenAsksForNotificationsThenARegularListenerIsAskedToRateTheApp() {
        // The listener used the app yesterday and the day before; today is the third day running.
        val days = listOf(2L, 1L).map { Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(it)) }
        RuntimeEnvironment.getApplication().getSharedPreferences("RateApp", 0).edit()
            .putString("usedDates", DateListJsonConverter.toJson(days)).commit()
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        val main = home()
        // 15: notifications are asked for; refused, the app says why it wants them.
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val why = main.getString(R.string.permission_notifications_rationale)
        assertTrue("no rationale", await { why in texts(main.window.decorView) })
        // 14: the prompt's check runs two seconds after the start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue("no rate prompt", await { find(main.supportFragmentManager, RateAppDialog::class.java)?.view != null })
        val prompt = find(main.supportFragmentManager, RateAppDialog::class.java)!!.requireView()
        assertTrue(texts(prompt).toString(), texts(prompt).any { it.endsWith("Please rate the app.") })
        prompt.findViewById<RatingBar>(R.id.rating_bar)!!.rating = 5f
        Journey.settle()
        val store = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
        assertEquals("market://details?id=${main.packageName}", store?.dataString)
    }
}
