package start.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.RatingBar
import app.playback.track.MiniPlayerFragment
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
 * What the main screen does by itself as it starts, and a subscriber's mix: the
 * notification permission asked for, the rate-the-app prompt for a listener who came three days
 * running, and a subscriber's shuffle of the followed artists from Home. Tests share the JVM: the
 * subscription is ended after the test that sets it, and a stored session skips later sign-ins.
 */
@RunWith(HostRunner::class)
@Config(qualifiers = "w411dp-h9000dp")
class HomeStartJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    @Test
    fun aSubscriberShufflesTheFollowedArtistsFromHome() {
        Journey.subscribe()
        try {
            val main = Journey.launch().let { splash ->
                if (splash.findViewById<android.view.View>(R.id.loginNugs) != null) Journey.signIn(splash)
                else await(40_000) { shadowOf(splash).peekNextStartedActivity() != null }
                Journey.follow(splash)
            }
            // A subscriber's Home heads the followed artists with the shuffle.
            fun shuffle() = Journey.views(main.window.decorView).firstOrNull { it.id == R.id.text_action && it.isShown }
            assertTrue("no shuffle on Home", await(30_000) { shuffle() != null })
            assertEquals(listOf(main.getString(R.string.shuffle)), texts(shuffle()!!))
            shuffle()!!.performClick()
            // The stand-in's mix of the followed artist's tracks starts in the mini player.
            fun mini() = find(main.supportFragmentManager, MiniPlayerFragment::class.java)?.view?.let { texts(it) }.orEmpty()
            assertTrue(mini().toString(), await(30_000) { mini().any { it.startsWith("The Hollow Pines") } })
        } finally {
            Journey.subscribe(null)
        }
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
        // Notifications are asked for; refused, the app says why it wants them.
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val why = main.getString(R.string.permission_notifications_rationale)
        assertTrue("no rationale", await { why in texts(main.window.decorView) })
        // The prompt's check runs two seconds after the start.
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
