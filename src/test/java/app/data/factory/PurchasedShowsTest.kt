/*
 * Signs in, redeems a ticket code through the legacy UserApi, then loads the purchased lists from
 * CommonDataSource, which joins the singles and shows sources over the stash service. The test
 * collects the totals and the paged shows as the screen would, reading shows from an
 * AsyncPagingDataDiffer snapshot rather than a RecyclerView. scope owns the background collectors
 * and is cancelled before the server stops.
 */
package app.data.factory

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import api.UserApi
import app.auth.module.AuthModule
import app.auth3.DecodedPayloadData
import app.auth4.JwtTokenParser
import app.config5.ServerConfigHolder
import app.di7.EndpointModule
import app.purchased.PurchasedShowData
import app.purchased.PurchasedSortOption
import app.purchased.PurchasedSortingByData
import app.util4.ConnectivityMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import result.ApiResult
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stash.service.DefaultStashService
import stash.service.StashApi
import stubs.server.StubServer

/**
 * A ticket code is redeemed once, and the show it opens is then listed and counted
 * among the purchased shows, below the sort row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PurchasedShowsTest {
    private lateinit var server: StubServer
    private lateinit var purchased: CommonDataSource
    private lateinit var userApi: UserApi
    private lateinit var token: DecodedPayloadData
    private val scope = CoroutineScope(Dispatchers.Default)

    @Before
    fun setUp() = runBlocking {
        server = StubServer.start(0)
        val base = "http://127.0.0.1:${server.port()}/"
        val context = RuntimeEnvironment.getApplication()
        // The device is online: its network reaches the internet.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        // The capability is set on the active network before ConnectivityMonitor is created for
        // the UserApi Retrofit.
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        val plain = Retrofit.Builder().baseUrl(base).addConverterFactory(GsonConverterFactory.create()).build()
        val login = AuthModule.provideTokenStore(plain, "app-client")
            .authorizeByEmail("listener@example.com", "listen123").await()
        val accessToken = (login as ApiResult.Success).value.accessToken
        // The access token is a JWT; its decoded payload supplies the legacy token and uguid that
        // redeemCode takes.
        token = JwtTokenParser.decodeToken(accessToken)!!
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $accessToken").build())
        }.build()
        val stash = DefaultStashService(plain.newBuilder().client(client).build().create(StashApi::class.java))
        val config = ServerConfigHolder(context)
        purchased = CommonDataSource(SinglesDataSource(stash, config), ShowsDataSource(stash, config))
        userApi = EndpointModule.provideRetrofitBuilder(ConnectivityMonitor(context), OkHttpClient())
            .baseUrl(base).build().create(UserApi::class.java)
    }

    @After
    fun tearDown() {
        // Cancelling first stops submitData and the totals collector before the server they call
        // goes away.
        scope.cancel()
        server.stop()
    }

    /**
     * blockingGet waits on the Rx call, so redeem returns only after the server has answered.
     */
    private fun redeem(code: String): Int =
        userApi.redeemCode(token.legacyToken, token.legacyUguid, code).blockingGet().codeStatusInt

    /**
     * Rows count as the same item when their data keys match, and as unchanged when the whole
     * values are equal.
     */
    private val sameShow = object : DiffUtil.ItemCallback<PurchasedShowData>() {
        override fun areItemsTheSame(oldItem: PurchasedShowData, newItem: PurchasedShowData) = oldItem.data.key == newItem.data.key
        override fun areContentsTheSame(oldItem: PurchasedShowData, newItem: PurchasedShowData) = oldItem == newItem
    }

    /**
     * The test reads the differ's snapshot, so list-change events are ignored.
     */
    private val noUpdates = object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) = Unit
        override fun onRemoved(position: Int, count: Int) = Unit
        override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
        override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
    }

    @Test
    fun aRedeemedShowIsListedAndCountedAmongThePurchasedShows() = runBlocking {
        // The first redeem of the code expects status 0, a second redeem of the same code 1, and
        // an unknown code 2.
        assertEquals(0, redeem("TICKET-1002"))
        assertEquals(1, redeem("TICKET-1002"))
        assertEquals(2, redeem("NO-SUCH-CODE"))

        // The counts come with the first load of the lists, as on the screen.
        val counts = scope.async { purchased.totalFlow().first() }
        // Gives the totals collector time to subscribe before getFlow starts the first load, which
        // is when the counts arrive.
        delay(200)
        val loaded = purchased.getFlow(scope).first()
        // The sort row is expected last in sortByData, set to most recent.
        assertEquals(PurchasedSortingByData(PurchasedSortOption.MostRecent), loaded.sortByData.last())
        val shows = AsyncPagingDataDiffer(sameShow, noUpdates, Dispatchers.Default, Dispatchers.Default)
        // submitData suspends while the paging data is collected, so it runs in scope and stops
        // when tearDown cancels it.
        scope.launch { shows.submitData(loaded.showsData) }
        // Polls every 50 ms until a page arrives, and fails after ten seconds.
        withTimeout(10_000) { while (shows.snapshot().items.isEmpty()) delay(50) }
        // Only the redeemed show's container is expected.
        assertEquals(listOf("1002"), shows.snapshot().items.map { it.data.containerId })
        // The totals must be the pair (0, 1); this wait is bounded like the list's.
        assertEquals(0 to 1, withTimeout(10_000) { counts.await() })
    }
}
