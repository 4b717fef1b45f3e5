/*
 * Drives the show page's Watch Video button through two journeys against a local server that the
 * companion starts once for the class and stops after it. One test taps the button for a listener
 * without access, then collects the activities the main screen starts until the splash screen is
 * among them and the main screen is finishing. The other subscribes to a video plan, walks from
 * Home to the artist and then to the show, and taps Watch Video. It then builds the video player
 * activity from the captured intent and checks that it loads and plays the show's video link.
 */
package start.show

import android.content.Intent
import android.view.View
import analytics2.ArtistPageFragment
import interceptor.LocalServerInterceptor
import net.bravatec.livephish.ui.activity.splash.SplashActivity
import net.bravatec.video.VideoPlayerActivity
import net.bravatec.multiband.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.HostRunner
import start.Journey
import start.Journey.await
import start.Journey.find
import start.Journey.texts
import start.home.HomeFeedTest
import start.show.ShowPageJourneyTest.Companion.page
import start.show.ShowPageJourneyTest.Companion.pageView
import start.show.ShowPageJourneyTest.Companion.tap
import start.show.ShowPageJourneyTest.Companion.showPage
import start.watch.WatchLivestreamJourneyTest
import start.watch.WatchPlayerJourneyTest

/**
 * The show page's Watch Video from the app's start (as [ShowPageJourneyTest]): the show of 08/19/23
 * (release 1002) has video on the stand-in. The listener has neither bought it nor a partner's
 * plan, so the page's access check sends the listener to sign in again: the main screen ends the
 * session and goes back to the start screen. A subscriber whose plan has video watches it.
 */
@RunWith(HostRunner::class)
@Config(qualifiers = "w411dp-h9000dp")
class ShowWatchJourneyTest {
    companion object {
        /**
         * Both tests need the server up before showPage or signedIn is called, so it is started
         * once for the whole class.
         */
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    @Test
    fun watchTheVideoOfAShowNotBoughtSendsTheListenerToSignInAgain() {
        val main = showPage()
        val watch = page(main).requireView().findViewById<View>(R.id.watchVideoButton)!!
        assertTrue("no Watch Video", await(30_000) { watch.isShown })
        watch.performClick()
        val started = mutableListOf<Intent>()
        // nextStartedActivity gives null once no started intents are left, which ends the
        // sequence; collecting into started keeps intents drained on earlier polls.
        assertTrue("not sent to sign in", await(30_000) {
            generateSequence { shadowOf(main).nextStartedActivity }.toCollection(started)
            // Requiring isFinishing too checks that the main screen leaves, not just that the
            // splash screen was started.
            started.any { it.component?.className == SplashActivity::class.java.name } && main.isFinishing
        })
    }

    @Test
    fun aVideoSubscriberWatchesTheShowsVideo() {
        Journey.subscribe(WatchLivestreamJourneyTest.VIDEO_PLAN)
        try {
            // The subscriber's Home (no free shelves) -> the artist -> the show at Harbor Theater.
            val main = Journey.signedIn()
            assertTrue(await(30_000) { "The Hollow Pines" in texts(main.window.decorView) })
            Journey.settle(20)
            // The click goes to the parent of the view showing the name, the row that takes the
            // tap.
            HomeFeedTest.shown(main.window.decorView, "The Hollow Pines").let { (it.parent as View).performClick() }
            assertTrue("no artist page", await(30_000) { find(main.supportFragmentManager, ArtistPageFragment::class.java)?.view != null })
            val artist = find(main.supportFragmentManager, ArtistPageFragment::class.java)!!.requireView()
            assertTrue("no sections", await(30_000) { "Top songs" in texts(artist) })
            Journey.settle(20)
            tap(artist, "Harbor Theater")
            assertTrue("no show page", await(30_000) { pageView(main)?.let { "Lantern Light" in texts(it) } == true })
            val watch = page(main).requireView().findViewById<View>(R.id.watchVideoButton)!!
            // A width above zero means the button is laid out, not just marked shown, before it is
            // clicked.
            assertTrue("no Watch Video", await(30_000) { watch.isShown && watch.width > 0 })
            watch.performClick()
            val started = mutableListOf<Intent>()
            // Each call drains new starts into started and searches the whole list, so the later
            // call still finds the intent captured during the wait.
            fun player() = generateSequence { shadowOf(main).nextStartedActivity }.toCollection(started)
                .firstOrNull { it.component?.className == VideoPlayerActivity::class.java.name }
            assertTrue("no video player: $started", await(30_000) { player() != null })
            // Robolectric does not launch a started activity itself, so it is built from the
            // captured intent to reach its player.
            val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, player()).setup().get().player
            val link = System.getProperty(LocalServerInterceptor.PROPERTY) + "/media/video/1002.wav"
            assertTrue("no video", await(30_000) { player.getCurrentMediaItem().localConfiguration?.uri?.toString() == link })
            WatchPlayerJourneyTest.plays(player)
        } finally {
            // Resetting in finally clears the plan even when an assertion fails, so later tests
            // see an unsubscribed listener.
            Journey.subscribe(null)
        }
    }
}
