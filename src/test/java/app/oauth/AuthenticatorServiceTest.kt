/*
 * Gets AuthenticatorService from AuthModule.provideTokenStore, using a Retrofit aimed at a local
 * StubServer and the client id "app-client", then runs sign-in and refresh against it. Each call's
 * result is awaited as an ApiResult, and the stub decides success or failure from the credentials
 * sent.
 */
package app.oauth

import app.auth.module.AuthModule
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/** The legacy email+password grant against /connect/token. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthenticatorServiceTest {
    private lateinit var server: StubServer
    private lateinit var service: AuthenticatorService

    @Before
    fun setUp() {
        server = StubServer.start(0)
        val retrofit = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.port()}/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        service = AuthModule.provideTokenStore(retrofit, "app-client")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun emailAndPasswordGiveATokenThatRefreshes() = runBlocking {
        val login = service.authorizeByEmail("listener@example.com", "listen123").await()
        // The result's text is the assertion message, so a failure shows what actually came back.
        assertTrue(login.toString(), login is ApiResult.Success)
        val tokens = (login as ApiResult.Success).value
        assertTrue(tokens.accessToken.isNotEmpty())

        // The refresh token from the successful login is sent back, and the refresh must also
        // succeed.
        val refreshed = service.refreshToken(tokens.refreshToken).await()
        assertTrue(refreshed.toString(), refreshed is ApiResult.Success)
    }

    @Test
    fun wrongPasswordIsAnHttpError() = runBlocking {
        val login = service.authorizeByEmail("listener@example.com", "wrong").await()
        // A rejected password comes back as HttpError with status 400, not as a thrown exception;
        // the cast fails the test if any other result arrives.
        assertEquals(400, (login as ApiResult.HttpError).code)
    }
}
