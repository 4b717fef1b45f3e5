package start.watch

import android.content.Intent
import android.net.Uri
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.livephish.ui.activity.splash.SplashActivity
import net.bravatec.video.VideoPlayerActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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

/**
 * The TV link plays the channel of the RSS feed, which holds each of the catalog's videos;
 * the player's pause and play buttons hold and move it.
 */
@RunWith(HostRunner::class)
@Config(shadows = [AudioOutput::class])
class WatchVideoJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    @Test
    fun theTvLinkPlaysTheChannelWithEachVideoOfTheFeed() {
        val splash = Journey.launch()
        Journey.signIn(splash)
        Journey.follow(splash)
        val uri = Uri.parse("nugsnet://nugstv")
        val link = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, uri)).setup().get()
        // The started activities are the whole app's queue: each main screen also asks for the notification permission.
        val started = mutableListOf<Intent>()
        fun started(type: Class<*>) = generateSequence { shadowOf(link).nextStartedActivity }.toCollection(started)
            .firstOrNull { it.component?.className == type.name && (type != MainActivity::class.java || it.data == uri) }
        assertTrue("the link opened no main screen", await(30_000) { started(MainActivity::class.java) != null })
        Robolectric.buildActivity(MainActivity::class.java, started(MainActivity::class.java)).setup()
        assertTrue("the main screen started no player", await(30_000) { started(VideoPlayerActivity::class.java) != null })
        val intent = started(VideoPlayerActivity::class.java)
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        // The loader hands the feed's channel link on as the media item's URI: the stand-in's two videos, a minute each.
        val expected = System.getProperty(interceptor.LocalServerInterceptor.PROPERTY) + "/media/tv/1002_1004.wav"
        await(30_000) { player.player.getCurrentMediaItem()?.localConfiguration?.uri?.toString() == expected }
        assertEquals(expected, player.player.getCurrentMediaItem()?.localConfiguration?.uri?.toString())
        WatchPlayerJourneyTest.plays(player.player)
        assertEquals(120_000L, player.player.getDuration())
        WatchPlayerJourneyTest.pausesAndPlays(player)
    }
}
