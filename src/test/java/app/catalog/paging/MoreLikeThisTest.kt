/*
 * Signs in as a registered user in setUp, then pages a show's recommendations through PagedLoader
 * and ItemPageSource over DefaultRecommendationService, all against the local StubServer. The
 * first test checks the contents of one page; the second loads every page and then one more.
 */
package app.catalog.paging

import app.auth.module.AuthModule
import app.recommendation2.DefaultRecommendationService
import app.recommendation2.RecommendationApi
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
import pagination.PagedLoader
import result.ApiResult
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/** A show's "more like this" page, loaded the way the show page builds its loader. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MoreLikeThisTest {
    private lateinit var server: StubServer
    private lateinit var service: DefaultRecommendationService

    @Before
    fun setUp() = runBlocking {
        server = StubServer.start(0)
        val plain = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/")
            .addConverterFactory(GsonConverterFactory.create()).build()
        // Sign-in uses the plain Retrofit; only the recommendation API gets the client with the
        // bearer token.
        val login = AuthModule.provideTokenStore(plain, "app-client")
            .authorizeByEmail("listener@example.com", "listen123").await()
        val token = (login as ApiResult.Success).value.accessToken
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        service = DefaultRecommendationService(plain.newBuilder().client(client).build().create(RecommendationApi::class.java))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun similarShowsLeaveOutTheShowAndIncludeItsArtistsOtherShows() = runBlocking {
        // ItemPageSource gets show 1001's id, so each page holds the shows recommended for it.
        val loader = PagedLoader(ItemPageSource("1001", service), 10)
        val ids = loader.loadNext().map { it.id }
        assertTrue(ids.isNotEmpty())
        // The show itself must not be recommended, while 1002 must be.
        assertTrue("1001" !in ids)
        assertTrue("1002" in ids)
    }

    @Test
    fun loadingAgainAfterTheLastPageRepeatsNoShow() = runBlocking {
        val loader = PagedLoader(ItemPageSource("1001", service), 10)
        val ids = mutableListOf<String>()
        // Stops when the loader has no next key or 100 ids are collected; the cap keeps a loader
        // that never ends from looping forever.
        do { ids += loader.loadNext().map { it.id } } while (loader.hasNextKey() && ids.size < 100)
        // One extra load after the last page; anything it returns must not repeat an earlier show.
        ids += loader.loadNext().map { it.id }
        assertTrue(ids.isNotEmpty())
        // The list equals its distinct copy only if no id occurs twice.
        assertEquals(ids.distinct(), ids)
    }
}
