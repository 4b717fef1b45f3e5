package start.watch

import android.content.Intent
import android.net.Uri
import android.view.View
import net.bravatec.livephish.ui.activity.splash.SplashActivity
import net.bravatec.multiband.R
import net.bravatec.video.VideoPlayerActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.HostRunner
import start.Journey
import start.Journey.await
import start.Journey.settle

/** Job 68: the TV link opens the video player on the channel's RSS feed. */
@RunWith(HostRunner::class)
class WatchVideoJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    @Test
    fun theTvLinkPlaysTheFirstVideoOfTheChannelsFeed() {
        val splash = Journey.launch()
        Journey.signIn(splash)
        Journey.follow(splash)
        val link = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("nugsnet://nugstv"))).setup().get()
        await { shadowOf(link).peekNextStartedActivity() != null }
        val main = Journey.follow(link)
        settle(30)
        val intent = generateSequence { shadowOf(main).nextStartedActivity }
            .single { it.component?.className == VideoPlayerActivity::class.java.name }
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        // The loader hands the feed's first media link on as the media item's id.
        val expected = System.getProperty(interceptor.LocalServerInterceptor.PROPERTY) + "/media/video/1002.wav"
        await(30_000) { player.player.getCurrentMediaItem()?.mediaId == expected }
        assertEquals(expected, player.player.getCurrentMediaItem()?.mediaId)
    }
}
