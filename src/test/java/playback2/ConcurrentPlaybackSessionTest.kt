/*
 * Runs the concurrent-playback manager against a local StubServer. setUp starts the server and
 * puts its address in LocalServerInterceptor's system property, and tearDown clears that property
 * before it stops the server. The test builds the Retrofit builder, the token service, the session
 * store and the manager directly from the modules, passing Lazy wrappers. It then checks three
 * things: startPlayback activates the handle at once, the token reaches the store later, and
 * release empties the store.
 */
package playback2

import app.di11.HttpClientModule
import app.di6.AppConfig
import app.di7.EndpointModule
import app.util4.ConnectivityMonitor
import dagger.Lazy
import di.module.ServiceModule
import interceptor.LocalServerInterceptor
import metadata.Titled
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import playback3.PlaybackModule
import stubs.server.StubServer

/** Starting playback takes a concurrent-playback session, which the app keeps for its next request. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConcurrentPlaybackSessionTest {
    private lateinit var server: StubServer
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Port 0 lets the server pick a free port, which port() reads back.
        server = StubServer.start(0)
        System.setProperty(LocalServerInterceptor.PROPERTY, "http://127.0.0.1:${server.port()}")
    }

    @After
    fun tearDown() {
        System.clearProperty(LocalServerInterceptor.PROPERTY)
        server.stop()
    }

    /**
     * Polls every 50 ms for up to 10 s. It returns quietly on timeout and leaves the verdict to
     * the assertions that follow.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(50)
    }

    @Test
    fun playbackTakesASessionAndKeepsIt() {
        val builder = EndpointModule.provideRetrofitBuilder(
            ConnectivityMonitor(context),
            HttpClientModule.provideLegacyClient(HttpClientModule.provideDispatcher(), "multiband-test")
        )
        val tokens = PlaybackModule.provideConcurrentPlaybackService(
            PlaybackModule.provideConcurrentPlaybackClient(builder, AppConfig.playbackUrl)
        )
        val settings = PlaybackModule.provideSessionStore(ServiceModule.provideService(context))
        val user = object : Titled {
            override fun getTitle() = "900001"
            override fun getSubtitle() = "guid-900001"
        }
        val manager = PlaybackModule.provideConcurrentPlaybackManager(
            context, Lazy { tokens }, Lazy<ConcurrencyDialogs> { error("no dialog expected") }, Lazy { settings }, Lazy<Titled> { user }
        )
        var active = false
        // The handle only records activate and dismiss in the local flag, so the assertions can
        // read what the manager did to it.
        val handle = object : PlaybackHandle {
            override fun isActive() = active
            override fun dismiss() { active = false }
            override fun activate() { active = true }
        }

        manager.startPlayback(handle)
        assertTrue(handle.isActive())
        // The token is stored after the server answers, not during startPlayback, so the test has
        // to wait for it.
        waitFor { settings.playbackToken.isNotEmpty() }
        val token = settings.playbackToken
        assertEquals(36, token.length)
        assertTrue(manager.isConcurrencyEnabled())

        // Releasing the playback gives the session up.
        manager.release()
        assertEquals("", settings.playbackToken)

        // Released while its request is still out, the playback takes no session when the answer comes.
        manager.startPlayback(handle)
        manager.release()
        // Here the condition should stay false, so waitFor runs its full 10 s. That gives the late
        // answer time to arrive before the store is checked.
        waitFor { settings.playbackToken.isNotEmpty() }
        assertEquals("", settings.playbackToken)
    }
}
