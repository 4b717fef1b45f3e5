/*
 * Signs in by email against a StubServer and builds DefaultSubscriptionService over a client that
 * adds the bearer token. It then runs two SubscriptionPlansStrategy implementations over that
 * service. Both get a SubscriptionProvider that no subscription was pushed to. plansOf unwraps the
 * Success and casts each item to PlanData, so a failed call or an item of another type fails the
 * test with ClassCastException.
 */
package app.subscriptions.strategy

import app.auth.module.AuthModule
import app.billing3.DefaultSubscriptionService
import app.billing3.SubscriptionService
import app.plan.PlanData
import billing.plan.ServiceLevel
import billing.plan.StreamingQuality
import billing.plan.SubscriptionPeriod
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.ApiResult
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer
import subscription.SubscriptionProvider

/** The plans screen lists the store's plans that fit the user and the way it was opened. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SubscriptionPlansTest {
    private lateinit var server: StubServer
    private lateinit var repository: DefaultSubscriptionService
    /**
     * No subscription is pushed to this provider, and JUnit builds a new test instance per test,
     * so each strategy sees the provider's starting state.
     */
    private val provider = SubscriptionProvider()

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
        repository = DefaultSubscriptionService(plain.newBuilder().client(client).build().create(SubscriptionService::class.java))
    }

    @After
    fun tearDown() = server.stop()

    private fun plansOf(strategy: SubscriptionPlansStrategy): List<PlanData> = runBlocking {
        (strategy.getSubscriptionPlansData() as ApiResult.Success).value.map { it as PlanData }
    }

    @Test
    fun aNewUserIsOfferedTheTrialPlansCheapestFirst() {
        val plans = plansOf(AllSubscriptionPlansStrategy(repository, provider))
        // Expected order: monthly first, then annual.
        assertEquals(listOf("premium_monthly", "premium_annual"), plans.map { it.sku })
        assertEquals(listOf(SubscriptionPeriod.Month, SubscriptionPeriod.Year), plans.map { it.period })
        // Mapping to a set checks that every plan has the Premium level without fixing the plan
        // count.
        assertEquals(setOf(ServiceLevel.Premium), plans.map { it.type }.toSet())
        // Every plan is expected to carry StreamingQuality.None.
        assertEquals(setOf(StreamingQuality.None), plans.map { it.userSubscriptionState }.toSet())
    }

    @Test
    fun theExclusivesOfferHasOnlyAllAccessPlansWithoutTrial() {
        // Although ignoreTrial is false, the one hifi plan expected here carries NoneWithoutTrial.
        val plans = plansOf(AllAccessStrategy(repository, provider, ignoreTrial = false))
        assertEquals(listOf("hifi_monthly"), plans.map { it.sku })
        // single() also fails the test unless exactly one plan came back.
        assertEquals(ServiceLevel.AllAccessHiRes, plans.single().type)
        assertEquals(StreamingQuality.NoneWithoutTrial, plans.single().userSubscriptionState)
    }
}
