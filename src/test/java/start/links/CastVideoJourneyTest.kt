package start.links

import android.view.View
import app.chromecast.ChromecastDevicesDialogFragment
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaStatus
import interceptor.LocalServerInterceptor
import net.bravatec.multiband.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.HostRunner
import start.Journey
import start.Journey.await
import start.Journey.find
import start.watch.WatchPlayerJourneyTest
import stubs.cast.CastReceiver

/** Casting a video: a Watch video plays on the stand-in receiver from the video player's cast button. */
@RunWith(HostRunner::class)
class CastVideoJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    private fun status() = CastReceiver.LIVING_ROOM.status()

    /** The trial subscriber's recently added video, playing, is cast from the video player's button. */
    @Test @Config(qualifiers = "w411dp-h3000dp")
    fun aWatchVideoCastsFromTheVideoPlayer() {
        val video = WatchPlayerJourneyTest.recentlyAddedVideo()
        val link = System.getProperty(LocalServerInterceptor.PROPERTY) + "/media/video/1002.wav"
        assertTrue("no video", await(30_000) { video.player.getCurrentMediaItem().localConfiguration?.uri?.toString() == link })
        Journey.views(video.window.decorView).first { it.id == R.id.button_play }.performClick()
        assertTrue("not playing", await(30_000) { video.player.getPlayWhenReady() })
        // Once it plays, the player offers casting (its quality known), and its button opens the devices dialog.
        val button = Journey.views(video.window.decorView).first { it.id == R.id.button_mediarouter }
        assertTrue(await { button.isEnabled && button.isShown })
        // Fast-forward takes the phone ten seconds on.
        Journey.tap(Journey.views(video.window.decorView).first { it.id == R.id.button_fast_forward })
        assertTrue(await { video.player.getCurrentPosition() >= 10_000 })
        button.performClick()
        assertTrue(await { find(video.supportFragmentManager, ChromecastDevicesDialogFragment::class.java)?.dialog?.isShowing == true })
        val devices = find(video.supportFragmentManager, ChromecastDevicesDialogFragment::class.java)!!.dialog!!.window!!.decorView
        val at = video.player.getCurrentPosition()
        CastJourneyTest.pick(devices)
        // The receiver plays the video as a movie (HLS), from the video's link.
        assertTrue(await(30_000) { status().queueItemCount == 1 && status().playerState == MediaStatus.PLAYER_STATE_PLAYING })
        val media = status().getQueueItem(0)!!.media!!
        assertEquals(MediaMetadata.MEDIA_TYPE_MOVIE, media.metadata!!.mediaType)
        assertEquals(MimeTypes.APPLICATION_M3U8, media.contentType)
        assertEquals(link, media.contentUrl)
        // It starts where the phone was (not at twice that).
        assertTrue("${status().streamPosition} vs $at", status().streamPosition in at - 1_000..at + 8_000)
    }
}
