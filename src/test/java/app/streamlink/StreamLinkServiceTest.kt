/*
 * Builds the show service from the app's own HttpClientModule, SessionFactory and ServiceModule,
 * with a session interceptor whose device info has no device id and a token source that has no
 * token. A StubServer runs for each test, and its base URL is stored in the system property that
 * LocalServerInterceptor reads. One test asks for two releases. It fetches the first one's stream
 * link with a plain OkHttpClient, and it expects the second one to be refused with 403.
 */
package app.streamlink

import app.analytics4.DeviceInfo
import app.authorization.PlaybackState
import app.authorization.TokenSource
import app.di11.HttpClientModule
import app.di11.ServiceModule
import app.di11.SessionFactory
import app.di6.AppConfig
import app.di7.ServiceUrlModule
import interceptor.AmpSessionInterceptor
import interceptor.LocalServerInterceptor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.ApiResult
import stubs.server.StubServer

/**
 * The container stream link through the app's own show service on the regular session: a free
 * release plays for anyone, a release the user does not hold is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StreamLinkServiceTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(0)
        // System properties are JVM-wide, so the value is set per test and cleared in tearDown
        // before the server stops.
        System.setProperty(LocalServerInterceptor.PROPERTY, "http://127.0.0.1:${server.port()}")
    }

    @After
    fun tearDown() {
        System.clearProperty(LocalServerInterceptor.PROPERTY)
        server.stop()
    }

    @Test
    fun containerLinkFollowsTheUsersAccess() = runBlocking {
        // A timestamp of -1 and a null device id are what AmpSessionInterceptor gets here.
        val noSession = object : DeviceInfo {
            override val timestamp: Long = -1L
            override val deviceId: String? = null
        }
        val client = HttpClientModule.provideRegularClient(
            HttpClientModule.provideDispatcher(), "multiband-test", AmpSessionInterceptor(noSession),
        )
        val session = SessionFactory.createRegularUserSession(client, ServiceUrlModule.resourceServiceUrl())
        // No access token, and a deferred that has already completed with Success(null), so
        // nothing waits on a token refresh.
        val signedOut = object : TokenSource {
            override fun getAccessToken(): String? = null
            override fun getTokenAsync() = CompletableDeferred<ApiResult<PlaybackState?>>(ApiResult.Success(null))
        }
        val shows = ServiceModule.provideFavoritesService(session, signedOut, AppConfig.apiSecret)

        // Release "1001" is expected to succeed and to carry a link that ends in .wav.
        val free = shows.searchShows("1001", "5001", "900001", "", "", null, null, null)
        val link = (free as ApiResult.Success).value.streamLink!!
        // The link is passed as the assertion message, so a failure prints it.
        assertTrue(link, link.endsWith(".wav"))
        // A plain client: the stand-in sends audio at its playing pace, and the app's client reads whole bodies.
        val media = OkHttpClient().newCall(Request.Builder().url(link).build()).execute()
        assertEquals(200, media.code)
        // Closing the response releases its connection, since the body is never read.
        media.close()

        val held = shows.searchShows("1003", "5003", "900001", "", "", null, null, null)
        // Release "1003" with the same other arguments comes back as HttpError with code 403.
        assertEquals(403, (held as ApiResult.HttpError).code)
    }
}
