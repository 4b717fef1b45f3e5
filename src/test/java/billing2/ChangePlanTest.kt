/*
 * Builds the billing stack out of the app's DI modules. It signs in by email for a bearer token
 * and builds DefaultSubscriptionService with it. It builds a SubscriptionProvider that holds an
 * ActivePaid "premium_monthly" subscription and a subscription manager over a database made from
 * the context. These go into the client and service from ClientFactory and CoreServiceModule. The
 * test registers a listener and attaches a Robolectric activity, then calls changePlan for
 * "hifi_monthly". It polls until an error is recorded. It expects exactly one Purchase error,
 * mapped to error_common, and the provider still holding the same subscription.
 */
package billing2

import android.os.Looper
import androidx.activity.ComponentActivity
import app.auth.module.AuthModule
import app.billing2.PurchaseSyncService
import app.billing2.PurchaseUpdateListener
import app.billing2.PurchaseUpdateListener.PurchaseUpdateError
import app.billing3.DefaultSubscriptionService
import app.billing3.InAppReceiptData
import app.billing3.SubscriptionService
import app.billing4.SubscriptionTier
import app.billing5.OwnedPurchase
import app.di6.PlaybackModule
import app.di7.CoreServiceModule
import app.provider.StoreFactory
import app.subscription2.Gateway
import app.subscription2.Subscription
import app.subscription2.SubscriptionStatus
import di.module.ServiceModule
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import net.bravatec.multiband.R
import network.client.ClientFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import result.ApiResult
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer
import subscription.SubscriptionModule
import subscription.SubscriptionProvider

/**
 * A Premium subscriber changes to the Hi-Res plan. The Play Billing stand-in prices it from
 * the stand-in server and its purchase sheet ends with no purchase, so the flow ends unpaid with the
 * code's own message and the subscription stays as it was.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChangePlanTest {
    /**
     * Started when the test instance is built; JUnit builds one instance per test, and tearDown
     * stops it.
     */
    private val server = StubServer.start(0)

    /** The in-app purchase side; a change of subscription plan never reaches it. */
    private val noInAppPurchases = object : PurchaseSyncService {
        // Both calls return empty lists without touching the server.
        override suspend fun acknowledgePurchases(purchases: List<InAppReceiptData>) = emptyList<ApiResult<Void>>()
        override suspend fun consumePurchases(purchases: List<OwnedPurchase>) = emptyList<ApiResult<Void>>()
    }

    // The billing classes hold the listener and the activity weakly, as the plans screen holds them.
    private val errors = CopyOnWriteArrayList<PurchaseUpdateError>()
    /**
     * Collects each reported error; onPurchasesUpdated records nothing, so only errors are
     * checked.
     */
    private val listener = object : PurchaseUpdateListener {
        override fun onPurchasesUpdated() {}
        override fun onPurchasesUpdateError(error: PurchaseUpdateError) { errors.add(error) }
    }
    /**
     * Kept in a field and assigned inside the test.
     */
    private lateinit var activity: ComponentActivity

    @After
    fun tearDown() {
        // The property is JVM-wide, so it is cleared before the server stops.
        System.clearProperty(interceptor.LocalServerInterceptor.PROPERTY)
        server.stop()
    }

    @Test
    fun aPlanChangeThatPlayLeavesUnpaidEndsWithItsMessage() {
        // Set before any of the modules below are built, so they are created with the local
        // server's base URL in place.
        System.setProperty(interceptor.LocalServerInterceptor.PROPERTY, "http://127.0.0.1:${server.port()}")
        val context = RuntimeEnvironment.getApplication()
        val plain = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/")
            .addConverterFactory(GsonConverterFactory.create()).build()
        // The cast throws if sign-in fails, ending the test before any billing setup.
        val token = runBlocking {
            (AuthModule.provideTokenStore(plain, "app-client")
                .authorizeByEmail("listener@example.com", "listen123").await() as ApiResult.Success).value.accessToken
        }
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        val api = DefaultSubscriptionService(plain.newBuilder().client(client).build().create(SubscriptionService::class.java))

        val provider = SubscriptionProvider()
        val premium = Subscription("u1", "s1", null, 0L, 0L, false, true, "premium_monthly",
            false, false, Gateway.GooglePlay, SubscriptionStatus.ActivePaid)
        provider.onSubscriptionChanged(premium)
        // One store feeds both the playback source and the state controller.
        val store = ServiceModule.provideService(context)
        // The same provider goes to the repository and the manager, so both read and write one
        // subscription.
        val subscriptions = SubscriptionModule.provideSubscriptionManager(api,
            SubscriptionModule.provideSubscriptionRepository(SubscriptionModule.provideSubscriptionDao(
                SubscriptionModule.provideSubscriptionsDatabase(context)), provider), provider)
        val billing = CoreServiceModule.provideAuthService(
            ClientFactory.createClient(StoreFactory.createDataSource(context), api, noInAppPurchases),
            subscriptions, provider,
            PlaybackModule.provideStateController(store, PlaybackModule.providePlaybackSource(store)))

        // Registered before attach and changePlan, so an error raised early is not missed.
        billing.getSettings().addListener(listener)
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        billing.attach(activity)
        // Runs the main-looper tasks that attaching may have queued before the plan change starts.
        shadowOf(Looper.getMainLooper()).idle()

        billing.changePlan("hifi_monthly", SubscriptionTier.AllAccessHiRes)
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds and stops as soon as the first error arrives.
        while (errors.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // Comparing whole lists also fails if a second error was reported.
        assertEquals(listOf(PurchaseUpdateError.Purchase), errors)
        // The error's message resource is expected to be the generic error_common string.
        assertEquals(R.string.error_common, errorMessageId(errors.single()))
        // After the failed change, the provider still holds the exact subscription it was given.
        assertEquals(premium, provider.subscription)
        assertFalse(provider.subscription.isAllAccessHiRes())
    }
}
