/*
 * Drives the app through outside entry points and checks which screen ends up shown. Most tests
 * sign in on a plain launch first, then build SplashActivity directly with a link intent via
 * launchWith. follow and started then search Robolectric's queue of started activities for the
 * MainActivity intent carrying that same link, and build it. Two tests instead feed AppsFlyer's
 * conversion listener or the marketing SDK's notification builder, both reached by reflection. The
 * local server starts once per class and is shared by every test.
 */
package start.links

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.analytics6.AppsFlyerAnalyticsWrapper
import app.show.inject.ShowFragment
import com.appsflyer.AppsFlyerConversionListener
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import app.playback.ui.Player
import net.bravatec.livephish.application.NNApplication
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.livephish.ui.activity.splash.SplashActivity
import net.bravatec.multiband.R
import net.bravatec.video.VideoPlayerActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settingsmenu.SettingsMenuFragment
import start.HostRunner
import start.Journey
import start.Journey.await
import start.Journey.find
import start.Journey.launch
import start.Journey.signIn
import start.Journey.signedIn

/**
 * The app opened from outside, by a link the system hands to the launcher activity
 * (a show link, then each route to its screen),
 * by AppsFlyer's deferred link after an attributed install, and by a tapped marketing push.
 */
@RunWith(HostRunner::class)
class DeepLinkJourneyTest {
    /**
     * The server is started once before all tests and stopped once after them.
     */
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    /**
     * Each read fetches the current Robolectric application, cast to the app's own class so its
     * analytics field is reachable.
     */
    private val app get() = RuntimeEnvironment.getApplication() as NNApplication

    /** The launcher activity started by [intent] (a VIEW link), as Android starts it. */
    private fun launchWith(intent: Intent): FragmentActivity {
        // Both Journey calls run before the activity is built, so the splash screen starts with
        // them in place.
        Journey.online()
        Journey.playbackService()
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    /**
     * The activity of [type] started since (created and shown). The app's queue of started activities
     * also holds each main screen's notification permission request, so it is searched, not popped once.
     */
    private fun <T : FragmentActivity> started(type: Class<T>, data: Uri? = null): T {
        // Every popped intent is kept here only so a failure message can list what was actually
        // started.
        val started = mutableListOf<Intent>()
        // Popping stops at the first intent whose component class matches type and, when data is
        // given, whose data equals it; a null data matches any link.
        fun next() = generateSequence { shadowOf(app).nextStartedActivity }.toCollection(started)
            .firstOrNull { it.component?.className == type.name && (data == null || it.data == data) }
        assertTrue("no ${type.simpleName} started: $started", await(30_000) { next() != null })
        return Robolectric.buildActivity(type, next()).setup().get().also { Journey.settle() }
    }

    /** The main screen [splash] opens with its link. */
    private fun follow(splash: FragmentActivity): FragmentActivity = started(MainActivity::class.java, splash.intent.data)

    /**
     * Only the runtime class's own declared fields are searched, so an inherited field is not
     * found, and a null value fails at the !!.
     */
    private fun field(owner: Any, name: String): Any =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)!!

    @Test
    fun aShowLinkOpensTheShowPageOfTheStandInsShow() {
        // The first launch signs in, so the later link launch runs with a session already present.
        signIn(launch())
        val main = follow(launchWith(Intent(Intent.ACTION_VIEW, Uri.parse("nugsnet://show?id=1001"))))
        val shown = await { find(main.supportFragmentManager, ShowFragment::class.java)?.view != null }
        assertTrue("no show page", shown)
        Journey.settle(30)
        val texts = Journey.texts(main.window.decorView).joinToString()
        // Each of the show's three expected names must appear somewhere in the screen's joined
        // texts; the failure message prints all of them.
        for (shown in listOf("The Hollow Pines", "Red Rock Hall", "Morning Ridge")) assertTrue(texts, shown in texts)
    }

    @Test
    fun aDeferredLinkFromTheInstallOpensItsScreenAfterSignIn() {
        // AppsFlyer's SDK hands the attributed install's conversion data to the app's listener.
        val listener = field(app.analytics.appsFlyerAnalytics, "conversionListener") as AppsFlyerConversionListener
        // The map carries a first-launch flag and the deep link under af_dp; signedIn is then
        // expected to land on settings rather than home.
        listener.onConversionDataSuccess(mutableMapOf<String, Any>("is_first_launch" to true, "af_dp" to "nugsnet://settings"))
        val main = signedIn()
        val shown = await { find(main.supportFragmentManager, SettingsMenuFragment::class.java)?.view != null }
        assertTrue("no settings screen", shown)
    }

    @Test
    fun tappingAMarketingPushOpensTheScreenItLinksTo() {
        var sdk: MarketingCloudSdk? = null
        // sdk is read right after, so the module callback has to run before requestSdk returns.
        SFMCSdk.requestSdk { it.mp { module -> sdk = module as MarketingCloudSdk } }
        // The notification builder is two fields deep, inside the SDK's config and then its
        // customization options.
        val options = field(field(sdk!!, "config"), "notificationCustomizationOptions")
        val builder = field(options, "notificationBuilder") as NotificationCustomizationOptions.NotificationBuilder
        val push = NotificationMessage("New in the app", null, "Your settings", "nugsnet://settings", null, "alert")
        // savedIntent is the intent that tapping the built notification's content PendingIntent
        // would send.
        val tap = shadowOf(builder.setupNotificationBuilder(app, push).build().contentIntent).savedIntent
        // The push's intent has to resolve to the launcher activity, so a tap enters the same path
        // as a link.
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(tap, 0)!!.activityInfo.name)

        signIn(launch())
        // The class is set explicitly because Robolectric builds the activity directly instead of
        // resolving the intent.
        val main = follow(launchWith(Intent(tap).setClassName(app, SplashActivity::class.java.name)))
        val shown = await { find(main.supportFragmentManager, SettingsMenuFragment::class.java)?.view != null }
        assertTrue("no settings screen", shown)
    }

    /** The simple names of the fragments shown in [manager] and its children. */
    private fun shown(manager: FragmentManager): List<String> = manager.fragments.filter { it.isVisible }
        .flatMap { listOf(it.javaClass.simpleName) + shown(it.childFragmentManager) }

    @Test
    fun eachRouteOpensItsScreenOnTheStandInsData() {
        signIn(launch())
        // Several links share one screen: three events routes give EventsFragment, for example,
        // and two https links on the web host map to show and playlist pages.
        val routes = mapOf(
            "nugsnet://mylibrary" to "MyLibraryFragment", "nugsnet://playlists" to "MyPlaylistsFragment",
            "nugsnet://mywebcasts" to "EventsFragment", "nugsnet://upcomingwebcasts" to "EventsFragment",
            "nugsnet://exclusivelivestreams" to "EventsFragment", "nugsnet://video" to "WatchFragment",
            "nugsnet://event?id=1006" to "ShowFragment", "https://media.example/show.aspx?show=1001" to "ShowFragment",
            "nugsnet://recentlyadded" to "ReleasesPagingFragment", "nugsnet://mostpopularshows" to "ReleasesPagingFragment",
            "nugsnet://recentlyaddedvideos" to "ReleasesPagingFragment", "nugsnet://followedartists" to "FollowedArtistsFragment",
            "nugsnet://followartists" to "TelbeTraFragment", "nugsnet://watchevdazo" to "Sony360VideosFragment",
            "nugsnet://artistbrowse?id=1&name=x" to "MelreNiaFragment", "nugsnet://weeklyarchives" to "SubscriptionPlansFragment",
            "nugsnet://subscriptionplans?plan=hifi_monthly" to "SubscriptionPlansFragment", "nugsnet://home" to "HomeFragment",
            "nugsnet://brimerex" to "BrimeRexFragment", "nugsnet://artist?id=1" to "ArtistPageFragment",
            "https://media.example/playlist.aspx?plguid=p1.900001" to "PlaylistDetailsFragment")
        for ((link, screen) in routes) {
            val main = follow(launchWith(Intent(Intent.ACTION_VIEW, Uri.parse(link))))
            // shown walks child fragment managers, so a screen nested in a container still counts.
            assertTrue("$link: ${shown(main.supportFragmentManager)}", await { screen in shown(main.supportFragmentManager) })
            // Each link gets a fresh splash and main screen; the previous main is finished before
            // the next link is tried.
            main.finish()
        }
        // The radio link starts the stand-in's radio stream.
        val radio = follow(launchWith(Intent(Intent.ACTION_VIEW, Uri.parse("nugsnet://radio"))))
        // The main screen's eventBus field holds the app's Player, read by reflection.
        val player = field(radio, "eventBus") as Player
        val title = app.getString(R.string.radio_display_title)
        // The radio stream counts as started once the timeline's title equals the radio display
        // string; this can take up to 30 seconds.
        assertTrue("no radio", await(30_000) { player.getCurrentTimeline().title?.toString() == title })
        radio.finish()
        // The TV channel opens the video player.
        follow(launchWith(Intent(Intent.ACTION_VIEW, Uri.parse("nugsnet://nugstv"))))
        // The main screen is still followed first; VideoPlayerActivity must then appear in the
        // started queue.
        started(VideoPlayerActivity::class.java)
    }
}
