/*
 * Checks the password-reset service against the local StubServer, calling it through Retrofit with
 * a client that carries the app's client-credentials session instead of a user's token. The same
 * service is called twice in one test, first with a registered e-mail and then with an unknown
 * one.
 */
package app.auth2

import app.auth.module.AuthModule
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resetpassword.ResetPasswordService
import result.ApiResult
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/** A password reset for a registered e-mail goes through; an unknown e-mail is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResetPasswordServiceTest {
    private lateinit var server: StubServer
    private lateinit var service: ResetPasswordService

    @Before
    fun setUp() {
        server = StubServer.start(0)
        val plain = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.port()}/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        // The session uses the plain Retrofit, while the reset calls go through the client built
        // from it below.
        val session = AuthModule.provideClientCredentials(plain, "app-client")
        // The interceptor built from the session is the only one on this client, so the reset
        // calls carry no user token.
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthModule.provideClientCredentialsService(session))
            .build()
        service = DefaultResetPasswordService(plain.newBuilder().client(client).build().create(ResetPasswordApi::class.java))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aRegisteredEmailIsResetAndAnUnknownOneRefused() = runBlocking {
        val reset = service.resetPassword("listener@example.com")
        assertTrue(reset.toString(), reset is ApiResult.Success)

        val unknown = service.resetPassword("nobody@example.com")
        // The cast throws unless the unknown address gets an HTTP error, and that error's code
        // must be 404.
        assertEquals(404, (unknown as ApiResult.HttpError).code)
    }
}
