/*
 * Runs the favorite round trip against a StubServer as a logged-in user. setUp logs in by e-mail
 * through the token store. It then builds a second Retrofit from the first, whose OkHttp client
 * adds the access token as a bearer Authorization header to every request, and
 * DefaultFavoriteService uses only that client. The test checks the status before saving, after
 * saving and after removing. It also checks that the saved show appears in the first page of
 * favorite shows.
 */
package favorite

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

/** A show is added to My Library and removed again, as the show page's favorite switch does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MyLibraryFavoriteTest {
    private lateinit var server: StubServer
    private lateinit var library: DefaultFavoriteService

    @Before
    fun setUp() = runBlocking {
        server = StubServer.start(0)
        val plain = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/")
            .addConverterFactory(GsonConverterFactory.create()).build()
        val login = AuthModule.provideTokenStore(plain, "app-client")
            .authorizeByEmail("listener@example.com", "listen123").await()
        val token = (login as ApiResult.Success).value.accessToken
        // The token is read once here, so every request in this test carries the same one.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        library = DefaultFavoriteService(plain.newBuilder().client(client).build().create(FavoriteApi::class.java))
    }

    @After
    fun tearDown() = server.stop()

    private suspend fun isFavorite(id: String) = (library.getFavoriteStatus(id) as ApiResult.Success).value.isFavorite

    @Test
    fun aShowIsAddedToAndRemovedFromMyLibrary() = runBlocking {
        assertEquals(false, isFavorite("1002"))
        assertTrue(library.saveFavorite("1002") is ApiResult.Success)
        assertEquals(true, isFavorite("1002"))
        // A limit of 10 at offset 0 reads only the first page, so the saved show must sort within
        // it.
        assertTrue(library.getFavoriteShows(10, 0).let { it is ApiResult.Success && it.value.itemList.any { r -> r.id == "1002" } })
        assertTrue(library.removeFavorite("1002") is ApiResult.Success)
        assertEquals(false, isFavorite("1002"))
    }
}
