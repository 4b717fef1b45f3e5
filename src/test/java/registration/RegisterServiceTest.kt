/*
 * Builds a RegisterService on a local StubServer in two stages. A plain Retrofit aimed at the
 * server feeds AuthModule's client-credentials session, and that session's interceptor goes on the
 * OkHttp client of a second Retrofit made from the first. The test then registers the same e-mail
 * twice: the first call succeeds, and the second fails with SocialErrorException.
 */
package registration

import app.auth.module.AuthModule
import kotlinx.coroutines.runBlocking
import net.bravatec.api.register.result.SocialErrorException
import okhttp3.OkHttpClient
import app.register.RegisterService
import org.junit.After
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

/** Creating an account by e-mail on a client-credentials session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RegisterServiceTest {
    private lateinit var server: StubServer
    private lateinit var service: RegisterService

    @Before
    fun setUp() {
        server = StubServer.start(0)
        // This instance has no auth interceptor, and the client-credentials session is built from
        // it.
        val plain = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.port()}/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val session = AuthModule.provideClientCredentials(plain, "app-client")
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthModule.provideClientCredentialsService(session))
            .build()
        // newBuilder keeps the base URL and the Gson converter and replaces only the client with
        // the intercepted one.
        service = DefaultRegisterService(plain.newBuilder().client(client).build().create(RegisterApi::class.java))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aNewEmailRegistersAndATakenOneIsASocialError() = runBlocking {
        val created = service.registerByEmail("new@example.com", "secret123", false).await()
        assertTrue(created.toString(), created is ApiResult.Success)

        // The stub keeps the first account, so the same e-mail is taken now. If the result were a
        // success, the cast would throw before the assertion runs.
        val again = service.registerByEmail("new@example.com", "secret123", false).await()
        assertTrue(again.toString(), (again as ApiResult.Failure).exception is SocialErrorException)
    }
}
