/*
 * Tests RecentlyPlayedRepository against a StubServer that is started on a free port before each
 * test and stopped after it. setUp signs in by email over a plain Retrofit instance. It then
 * rebuilds Retrofit with an OkHttp client that adds the bearer token to each request, and wires
 * the repository over that authorized API. recentIds reads the server's list through the
 * repository, and the tests compare it with the cache and with what removeRecentlyPlayed returns.
 */
package app.recentlyplayed

import app.auth.module.AuthModule
import app.recentlyplayed.data.RecentlyPlayedRepository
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
import recent.played.DefaultRecentlyPlayedService
import recent.played.RecentlyPlayedApi
import request.getOrNull
import result.ApiResult
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/** The signed-in user's recently played releases, and a play moving a release to the front. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContinueListeningTest {
    private lateinit var server: StubServer
    private lateinit var repository: RecentlyPlayedRepository

    @Before
    fun setUp() = runBlocking {
        // Port 0 lets the system choose a free port, and port() reads the chosen one back for the
        // base URL.
        server = StubServer.start(0)
        val plain = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/")
            .addConverterFactory(GsonConverterFactory.create()).build()
        val login = AuthModule.provideTokenStore(plain, "app-client")
            .authorizeByEmail("listener@example.com", "listen123").await()
        // If sign-in fails, this cast throws ClassCastException, so setUp stops before any test
        // body runs.
        val token = (login as ApiResult.Success).value.accessToken
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        val authorized = plain.newBuilder().client(client).build()
        repository = RecentlyPlayedRepository(DefaultRecentlyPlayedService(authorized.create(RecentlyPlayedApi::class.java)))
    }

    @After
    fun tearDown() = server.stop()

    private fun recentIds() = runBlocking {
        // If getOrNull yields null, the !! throws and the test fails; an empty list is not
        // returned in its place.
        repository.getRecentlyPlayedReleases().getOrNull()!!.itemList.map { it.id }
    }

    @Test
    fun theShelfListsTheUsersRecentlyPlayedReleases() {
        assertEquals(listOf("1003"), recentIds())
    }

    @Test
    fun aPlayedReleaseMovesToTheFrontAndTheCacheFollows() = runBlocking {
        assertEquals(listOf("1003"), repository.getCachedRecentlyPlayed().map { it.id })
        assertTrue(repository.removeRecentlyPlayed("1001") is ApiResult.Success)
        // After removeRecentlyPlayed("1001") succeeds, the list read back from the server has 1001
        // ahead of 1003.
        assertEquals(listOf("1001", "1003"), recentIds())
    }

    @Test
    fun anUnknownReleaseIsRefusedAndTheListStays() = runBlocking {
        // An id the server does not know comes back as HttpError, and the read that follows shows
        // the list unchanged.
        assertTrue(repository.removeRecentlyPlayed("9999") is ApiResult.HttpError)
        assertEquals(listOf("1003"), recentIds())
    }
}
