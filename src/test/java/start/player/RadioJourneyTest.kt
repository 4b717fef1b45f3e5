package start.player

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.brinorio.FullScreenPlayerFragment
import app.playback.track.MiniPlayerFragment
import app.sony360.Sony360LearnMoreFragment
import billing.plan.SubscriptionPlansFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.playback.ui.Player
import interceptor.LocalServerInterceptor
import java.net.URL
import java.time.Duration
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.multiband.R
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.HostRunner
import start.Journey
import start.Journey.await
import start.Journey.find
import start.Journey.texts

/**
 * The listener opens the 360 Reality Audio learn-more screen from the Watch tab's
 * banner and takes its free-trial offer to the plans; then the radio link plays the 24/7 station's
 * stream from the stand-in's stream list, the mini player docks, and the full-screen player shows the
 * stand-in's track on air. Playback runs last: after it a second start in the same JVM hangs the
 * splash. (The second start restores the first one's session.)
 */
@RunWith(HostRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class RadioJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    /** The app started from [link] (or the launcher), signed in as the listener unless a session is stored. */
    private fun mainScreen(link: Uri?): FragmentActivity {
        val splash = Journey.launch(link)
        if (shadowOf(splash).peekNextStartedActivity() == null) Journey.signIn(splash,
            button = if (splash.findViewById<View>(R.id.loginNugs) != null) R.id.loginNugs else R.id.loginButton)
        val main = Journey.follow(splash)
        // A first sign-in opens the trial plans over the main screen; the listener closes them.
        if (await { find(main.supportFragmentManager, SubscriptionPlansFragment::class.java) != null }) main.onBackPressed()
        assertTrue(await { find(main.supportFragmentManager, SubscriptionPlansFragment::class.java) == null })
        return main
    }

    @Test
    fun aListenerLearnsAbout360AudioFromTheWatchBannerAndIsOfferedTheTrial() {
        val main = mainScreen(null)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_panel)!!.selectedItemId = R.id.nav_watch
        val banner = { Journey.views(main.window.decorView).firstOrNull { it.id == R.id.btnLearnMore && it.isShown } }
        assertTrue(texts(main.window.decorView).toString(), await(30_000) { banner() != null })
        var row: View = banner()!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        assertTrue(await { find(main.supportFragmentManager, Sony360LearnMoreFragment::class.java)?.view?.isShown == true })
        val learnMore = find(main.supportFragmentManager, Sony360LearnMoreFragment::class.java)!!.requireView()
        // Without hi-res the screen offers the free trial, which leads to the plans.
        assertTrue(await { learnMore.findViewById<View>(R.id.get_free_trial_button)!!.isShown })
        learnMore.findViewById<View>(R.id.get_free_trial_button)!!.performClick()
        assertTrue(await { find(main.supportFragmentManager, SubscriptionPlansFragment::class.java)?.view != null })
    }

    @Test
    fun theRadioLinkPlaysTheStationsStream() {
        val main = mainScreen(Uri.parse("nugsnet://radio")) as MainActivity
        // The app's player (the main screen's own field): the station from the stand-in's stream list.
        val player = MainActivity::class.java.getDeclaredField("eventBus").apply { isAccessible = true }.get(main) as Player
        fun item() = player.getCurrentMediaItem()
        assertTrue(await(30_000) { item().localConfiguration?.uri.toString().endsWith("/media/radio/0.wav") })
        assertEquals(main.getString(R.string.radio_display_title), item().mediaMetadata.title.toString())
        assertTrue(await { find(main.supportFragmentManager, MiniPlayerFragment::class.java)?.view?.isShown == true })

        // The track on air, asked of the stand-in 3 s after the stream starts loading (the clock is
        // moved on for it), is what the full-screen player shows.
        find(main.supportFragmentManager, MiniPlayerFragment::class.java)!!.requireView().performClick()
        assertTrue(await { find(main.supportFragmentManager, FullScreenPlayerFragment::class.java)?.isVisible == true })
        val fsp = find(main.supportFragmentManager, FullScreenPlayerFragment::class.java)!!.requireView()
        fun title() = fsp.findViewById<TextView>(R.id.fsp_title)!!.text.toString()
        fun onAir() = JSONObject(URL(System.getProperty(LocalServerInterceptor.PROPERTY) + "/radio/metadata").readText())
            .getJSONObject("track").getString("title")
        // The stand-in's track changes each minute, so the one on air as the wait begins counts too.
        val first = onAir()
        assertTrue(title(), await(60_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); title() == first || title() == onAir() })
        assertEquals(title(), item().mediaMetadata.title.toString())
    }
}
