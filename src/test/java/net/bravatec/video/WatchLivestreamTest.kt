package net.bravatec.video

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import app.model.PlaybackSourceData
import app.navigation.path.PathData
import app.navigation2.Screens
import interceptor.LocalServerInterceptor
import net.bravatec.playback2.session.PlaybackService
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.HostRunner
import stubs.server.StubServer
import video.player.ViewLocation

/**
 * A livestream opened through the app's own player intent, under the real application and
 * its Hilt component, reaches the player with the stand-in's stream link.
 */
@RunWith(HostRunner::class)
class WatchLivestreamTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty(LocalServerInterceptor.PROPERTY, "http://127.0.0.1:${server.port()}")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty(LocalServerInterceptor.PROPERTY)
            server.stop()
        }
    }

    @Test
    fun theFreeLivestreamPlaysTheStandInsLiveLink() {
        val app = RuntimeEnvironment.getApplication()
        // The player lives in the playback service; its client binds to it as the app does.
        val bind = Intent(app, PlaybackService::class.java).setAction(PlaybackService.ACTION_BIND_PLAYER)
        val service = Robolectric.buildService(PlaybackService::class.java, bind)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlaybackService::class.java), service.get().onBind(bind)
        )
        service.create()

        val intent = Screens.WebcastPlayerIntent(
            "1006", ViewLocation.WatchMain, PlaybackSourceData("watch"), PathData("watch", null)
        ).createIntent(app)
        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()

        val expected = "http://127.0.0.1:${server.port()}/media/live/7003.wav"
        var link: String? = null
        val deadline = System.currentTimeMillis() + 15_000
        while (link != expected && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // The loaders hand the stream link on as the media item's URI.
            link = activity.player.getCurrentMediaItem().localConfiguration?.uri?.toString()
            Thread.sleep(50)
        }
        assertEquals(expected, link)
    }
}
