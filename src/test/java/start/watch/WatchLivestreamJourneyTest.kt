package start.watch

import android.content.Intent
import android.view.View
import analytics2.ArtistPageFragment
import interceptor.LocalServerInterceptor
import androidx.recyclerview.widget.RecyclerView
import net.bravatec.livephish.views.DefaultButton
import net.bravatec.video.VideoPlayerActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AudioOutput
import start.HostRunner
import start.Journey
import start.Journey.await
import start.Journey.find
import start.Journey.texts
import start.home.HomeFeedTest

/**
 * From the app's start: a subscriber whose paid plan has video opens the followed artist's
 * page from Home and watches its exclusive livestream on now in the video player, whose pause and
 * play buttons hold and move it.
 */
@RunWith(HostRunner::class)
@Config(qualifiers = "w411dp-h9000dp", shadows = [AudioOutput::class])
class WatchLivestreamJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()

        /** A paid subscription whose plan has video. */
        val VIDEO_PLAN = Journey.SUBSCRIPTION.replace("\"gateway\"",
            "\"plan\":{\"planId\":\"hifi_monthly\",\"isHighQuality\":true,\"isVideoAvailable\":true},\"gateway\"")
    }

    /** The list row that holds [view]. */
    private fun row(view: View): View = if (view.parent is RecyclerView) view else row(view.parent as View)

    @Test
    fun aVideoSubscriberWatchesTheArtistsExclusiveOnNow() {
        Journey.subscribe(VIDEO_PLAN)
        val main = Journey.signedIn()
        assertTrue(texts(main.window.decorView).toString(), await(30_000) { "The Hollow Pines" in texts(main.window.decorView) })
        Journey.settle(20)
        HomeFeedTest.shown(main.window.decorView, "The Hollow Pines").let { (it.parent as View).performClick() }
        assertTrue("no artist page", await(30_000) { find(main.supportFragmentManager, ArtistPageFragment::class.java)?.view != null })
        val page = find(main.supportFragmentManager, ArtistPageFragment::class.java)!!.requireView()
        // The upcoming livestreams: the exclusive on now offers to watch it (as does the free video on now at
        // Red Rock Hall; the exclusive is an album's, so it names no venue).
        fun exclusive() = Journey.views(page).filter { it is DefaultButton && it.isShown && "Watch now" in texts(it) }
            .firstOrNull { "Red Rock Hall" !in texts(row(it)) }
        assertTrue(texts(page).toString(), await(30_000) { exclusive() != null })
        exclusive()!!.performClick()

        val started = mutableListOf<Intent>()
        fun player() = generateSequence { shadowOf(main).nextStartedActivity }.toCollection(started)
            .firstOrNull { it.component?.className == VideoPlayerActivity::class.java.name }
        assertTrue("no video player: $started", await(30_000) { player() != null })
        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java, player()).setup().get()
        val player = activity.player
        // The stand-in's live link of the exclusive.
        val link = System.getProperty(LocalServerInterceptor.PROPERTY) + "/media/live/7009.wav"
        assertTrue("no livestream", await(30_000) { player.getCurrentMediaItem().localConfiguration?.uri?.toString() == link })
        WatchPlayerJourneyTest.plays(player)
        WatchPlayerJourneyTest.pausesAndPlays(activity)
    }
}
