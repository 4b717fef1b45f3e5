/*
 * Signs in at the local StubServer as a registered user, builds the action API with a client that
 * sends the new access token, deletes the account and then tries the same credentials again. Each
 * test gets its own server, started before it and stopped after it.
 */
package action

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
import result.ApiResult
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/** The signed-in user deletes the account, and its e-mail and password no longer sign in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeleteAccountTest {
    private lateinit var server: StubServer
    private lateinit var plain: Retrofit

    @Before
    fun setUp() {
        server = StubServer.start(0)
        // The base URL takes the port the server reports, so it matches the running server.
        plain = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/")
            .addConverterFactory(GsonConverterFactory.create()).build()
    }

    @After
    fun tearDown() = server.stop()

    private fun signIn() = runBlocking {
        AuthModule.provideTokenStore(plain, "app-client").authorizeByEmail("second@example.com", "second123").await()
    }

    @Test
    fun aDeletedAccountCannotSignInAgain() = runBlocking {
        // The cast throws if sign-in did not succeed, which fails the test before anything is
        // deleted.
        val token = (signIn() as ApiResult.Success).value.accessToken
        // Adds the bearer token to every request, so the delete call is made as the signed-in
        // user.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        val action = DefaultActionApi(plain.newBuilder().client(client).build().create(ActionRemoteApi::class.java))

        val deleted = action.execute()
        assertTrue(deleted.toString(), deleted is ApiResult.Success)
        // The same e-mail and password are now expected to get an HTTP 400.
        assertEquals(400, (signIn() as ApiResult.HttpError).code)
    }
}
