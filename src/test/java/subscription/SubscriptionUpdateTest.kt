/*
 * Runs one subscription update end to end against a local stub server. setUp signs in with an
 * email and password, adds the resulting bearer token to every later request, and builds the
 * repository, provider and manager through SubscriptionModule. Each test optionally seeds the
 * server with a subscription as JSON, calls update for one user, and checks both the returned
 * UpdateResult and what the provider reports. The repository, the manager and the tests all use
 * the same provider instance, so the outcome can be read from it.
 */
package subscription

import app.auth.module.AuthModule
import app.billing3.DefaultSubscriptionService
import app.billing3.SubscriptionService
import app.subscription2.SubscriptionStatus
import com.google.gson.JsonParser
import android.os.Looper
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import result.ApiResult
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/** The signed-in user's subscription is fetched, stored and handed to the app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SubscriptionUpdateTest {
    private lateinit var server: StubServer
    private lateinit var manager: SubscriptionManager2
    private lateinit var provider: SubscriptionProvider

    @Before
    fun setUp() = runBlocking {
        // Port 0 lets the server take any free port, which is why the base URL is built from the
        // port it reports afterwards.
        server = StubServer.start(0)
        val base = "http://127.0.0.1:${server.port()}/"
        val plain = Retrofit.Builder().baseUrl(base).addConverterFactory(GsonConverterFactory.create()).build()
        val login = AuthModule.provideTokenStore(plain, "app-client")
            .authorizeByEmail("listener@example.com", "listen123").await()
        // A failed sign-in is not a Success, so this cast throws and setUp fails before any test
        // runs.
        val token = (login as ApiResult.Success).value.accessToken
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        // newBuilder keeps the base URL and the Gson converter of the plain instance and only
        // swaps in the client that adds the token.
        val authorized = plain.newBuilder().client(client).build()

        val context = RuntimeEnvironment.getApplication()
        val dao = SubscriptionModule.provideSubscriptionDao(SubscriptionModule.provideSubscriptionsDatabase(context))
        provider = SubscriptionProvider()
        val store = SubscriptionModule.provideSubscriptionRepository(dao, provider)
        val api = DefaultSubscriptionService(authorized.create(SubscriptionService::class.java))
        manager = SubscriptionModule.provideSubscriptionManager(api, store, provider)
    }

    @After
    fun tearDown() = server.stop()

    /** The update hands the result to the main thread, so the test keeps the main looper turning. */
    @OptIn(DelicateCoroutinesApi::class)
    private fun update(): SubscriptionManager2.UpdateResult {
        // The update runs on an IO thread while the test thread polls it every 10 ms, and each
        // idle() runs whatever has been posted to the main looper so far.
        val result = GlobalScope.async(Dispatchers.IO) { manager.update("user-1") }
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The deferred has already completed by now, so await returns at once or rethrows the
        // exception the update ended with.
        return runBlocking { result.await() }
    }

    @Test
    fun aUserWithoutASubscriptionStaysUnsubscribed() {
        assertEquals(SubscriptionManager2.UpdateResult.None, update())
        assertFalse(provider.subscription.isUserSubscribed)
    }

    @Test
    fun aPaidSubscriptionReachesTheProvider() {
        server.setSubscription("listener@example.com", JsonParser.parseString(
            """{"id":"s1","status":"activePaid","cancelsAtPeriodEnd":false,"isContentAccessible":true,
               "startedAt":"2026-01-01T00:00:00Z","endsAt":"2027-01-01T00:00:00Z","gateway":"googlePlay"}"""
        ).asJsonObject)
        // Update still answers None when a subscription is stored, so the change shows only
        // through the provider.
        assertEquals(SubscriptionManager2.UpdateResult.None, update())
        assertTrue(provider.subscription.isUserSubscribed)
        assertEquals(SubscriptionStatus.ActivePaid, provider.subscription.status)
    }
}
