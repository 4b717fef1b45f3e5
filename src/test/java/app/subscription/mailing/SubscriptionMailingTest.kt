/*
 * Signs in by email against a StubServer, builds DefaultUserManagementService over a client that
 * adds the bearer token, and drives SubscriptionMailingViewModel. The test loads a first model and
 * expects opt-in false. It sends SubscribeEvent on a second model and polls the server's profile
 * until marketingOptIn is set. It then loads a third model and expects true. Because each step
 * uses a new model, the opt-in is checked through the server rather than through one model's
 * memory.
 */
package app.subscription.mailing

import android.os.Looper
import app.auth.module.AuthModule
import app.subscription.mailing.SubscriptionMailingViewModel.UiState
import app.subscription.mailing.SubscriptionMailingViewModel.ViewEvent
import app.user.service.DefaultUserManagementService
import app.user.service.UserApi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import result.ApiResult
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/** The signed-in user joins the mailing list, and the next load shows the opt-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SubscriptionMailingTest {
    private lateinit var server: StubServer
    private lateinit var service: DefaultUserManagementService

    @Before
    fun setUp() = runBlocking {
        server = StubServer.start(0)
        val plain = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/")
            .addConverterFactory(GsonConverterFactory.create()).build()
        val login = AuthModule.provideTokenStore(plain, "app-client")
            .authorizeByEmail("listener@example.com", "listen123").await()
        val token = (login as ApiResult.Success).value.accessToken
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        service = DefaultUserManagementService(plain.newBuilder().client(client).build().create(UserApi::class.java))
    }

    @After
    fun tearDown() = server.stop()

    private fun loadedState(model: SubscriptionMailingViewModel): UiState {
        model.processEvent(ViewEvent.LoadEvent)
        // Each round runs the queued main-looper tasks, checks for LoadedData, then sleeps 10 ms.
        // The 200 rounds cap the sleeping at about 2 seconds.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = model.state.value
            if (state is UiState.LoadedData) return state
            Thread.sleep(10)
        }
        // If LoadedData never arrives, the current state is returned so that assertEquals shows
        // what the model reached.
        return model.state.value
    }

    /**
     * False both when the profile call fails and when the flag is off.
     */
    private fun optedIn() = runBlocking { service.getProfile() }.let { it is ApiResult.Success && it.value.marketingOptIn }

    @Test
    fun subscribingOptsTheUserIn() {
        assertEquals(UiState.LoadedData(false), loadedState(SubscriptionMailingViewModel(service)))

        // This model is not kept; its effect is checked through optedIn and a new model.
        SubscriptionMailingViewModel(service).processEvent(ViewEvent.SubscribeEvent)
        var tries = 0
        // The postfix tries++ compares 0 through 199, so there are at most 200 profile reads. The
        // count is checked first, so no read happens past the limit.
        while (tries++ < 200 && !optedIn()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A fresh model loading now reads the profile changed by the subscribe call.
        assertEquals(UiState.LoadedData(true), loadedState(SubscriptionMailingViewModel(service)))
    }
}
