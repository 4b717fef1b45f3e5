package start.watch

import interceptor.LocalServerInterceptor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.HostRunner
import start.Journey.await
import stubs.server.StubServer

/**
 * From the app's start: the telemetry uploaders the app starts with its first activity post
 * a played video's telemetry events to the stand-in.
 */
@RunWith(HostRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class TelemetryJourneyTest {
    private lateinit var server: StubServer
    /** The telemetry service's path (EventsApi's POST events; SVOD view reports go elsewhere). */
    private val EVENTS = "/api/v1/events"

    @Before fun up() {
        server = StubServer.start(0)
        System.setProperty(LocalServerInterceptor.PROPERTY, "http://127.0.0.1:${server.port()}")
    }

    @After fun down() {
        System.clearProperty(LocalServerInterceptor.PROPERTY)
        server.stop()
    }

    @Test
    fun aPlayedVideosTelemetryIsPostedToTheServer() {
        val activity = WatchPlayerJourneyTest.recentlyAddedVideo()
        val player = activity.player
        val link = System.getProperty(LocalServerInterceptor.PROPERTY) + "/media/video/1002.wav"
        assertTrue("no video", await(30_000) { player.getCurrentMediaItem().localConfiguration?.uri?.toString() == link })
        // The video plays as the player opens; its started event is stored, and the uploader posts it.
        WatchPlayerJourneyTest.plays(player)
        assertTrue("no telemetry", await(30_000) { server.telemetryCount(EVENTS) > 0 })
    }
}
