/*
 * Checks that the app's production HTTP stack can be pointed at the local StubServer through a JVM
 * system property that LocalServerInterceptor reads. The client and session are built as
 * HttpClientModule and SessionFactory build them and are aimed at AppConfig.identityUrl, so a
 * successful sign-in shows that the requests reached the local server.
 */
package app.di11

import app.analytics4.DeviceInfo
import app.auth.module.AuthModule
import app.di6.AppConfig
import interceptor.AmpSessionInterceptor
import interceptor.LocalServerInterceptor
import kotlinx.coroutines.runBlocking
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
 * The app's own OkHttp client and session Retrofit, aimed at the production identity host,
 * reach the stand-in through the `stub.server` setting; a wrong password is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StubServerSettingTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(0)
        // The property is process-wide, so tearDown clears it to keep other tests off this server.
        System.setProperty(LocalServerInterceptor.PROPERTY, "http://127.0.0.1:${server.port()}")
    }

    @After
    fun tearDown() {
        System.clearProperty(LocalServerInterceptor.PROPERTY)
        server.stop()
    }

    @Test
    fun signInAtTheIdentityHostReachesTheStandIn() = runBlocking {
        // A DeviceInfo with no device id, for the session interceptor that the regular client
        // requires.
        val noSession = object : DeviceInfo {
            override val timestamp: Long = -1L
            override val deviceId: String? = null
        }
        val client = HttpClientModule.provideRegularClient(
            HttpClientModule.provideDispatcher(), "multiband-test", AmpSessionInterceptor(noSession),
        )
        val session = SessionFactory.createRegularSession(client, AppConfig.identityUrl)
        val auth = AuthModule.provideTokenStore(session, AppConfig.apiKey)

        val login = auth.authorizeByEmail("listener@example.com", "listen123").await()
        assertTrue(login.toString(), login is ApiResult.Success)
        val refused = auth.authorizeByEmail("listener@example.com", "wrong").await()
        // A wrong password must come back as an HTTP 400, not as a success or a network error.
        assertEquals(400, (refused as ApiResult.HttpError).code)
    }
}
