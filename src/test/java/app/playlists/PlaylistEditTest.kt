/*
 * Signs in against the StubServer with the email grant, then builds a PlaylistApi whose OkHttp
 * client adds the access token as a Bearer header to each request. The tests drive create, add,
 * rename, reorder, delete and share through that API. Results are cast to ApiResult.Success, so
 * any other result fails the test with a ClassCastException. signIn can run again for a second
 * account, giving that user its own token against the same server.
 */
package app.playlists

import app.auth.module.AuthModule
import app.di11.ServiceModule
import app.di11.SessionFactory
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
import playlists.PlaylistApi
import result.ApiResult
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/**
 * A playlist is created with tracks, added to, renamed, reordered and trimmed, and a
 * shared playlist is saved by another user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlaylistEditTest {
    private lateinit var server: StubServer
    private lateinit var playlists: PlaylistApi

    @Before
    fun setUp() {
        server = StubServer.start(0)
        // Sign-in needs the server running, so it comes after start.
        playlists = signIn("listener@example.com", "listen123")
    }

    private fun signIn(email: String, password: String): PlaylistApi = runBlocking {
        val plain = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/")
            .addConverterFactory(GsonConverterFactory.create()).build()
        // The token request goes through a plain Retrofit without the auth header.
        val login = AuthModule.provideTokenStore(plain, "app-client").authorizeByEmail(email, password).await()
        // The cast makes bad credentials fail the setup.
        val token = (login as ApiResult.Success).value.accessToken
        // The token is read once here and the interceptor never refreshes it.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        ServiceModule.provideLoggingService(
            SessionFactory.createStashServiceSession(client, "http://127.0.0.1:${server.port()}/"))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Returns a playlist's track ids in the order the server lists them.
     */
    private suspend fun trackIds(id: String) =
        (playlists.getAllPlaylistTracks(id) as ApiResult.Success).value.itemList.map { it.trackId }

    @Test
    fun aNewPlaylistHoldsTheAddedTracks() = runBlocking {
        // create takes the first track ids, and its result carries the new playlist id used by the
        // later calls.
        val id = (playlists.create("Road trip", listOf("50011")) as ApiResult.Success).value.id
        assertTrue(playlists.addTracks(id, listOf("50012")) is ApiResult.Success)
        assertEquals(listOf("50011", "50012"), trackIds(id))
        assertTrue((playlists.getAllPlaylists() as ApiResult.Success).value.itemList.any { it.id == id && it.name == "Road trip" })
    }

    @Test
    fun anEditedPlaylistKeepsItsNewNameOrderAndTracks() = runBlocking {
        val id = (playlists.create("Mix", listOf("50011", "50012")) as ApiResult.Success).value.id
        assertTrue(playlists.rename(id, "Evening mix") is ApiResult.Success)
        assertTrue(playlists.updateTracks(id, listOf("50012", "50011")) is ApiResult.Success)
        // After the reorder the first entry holds 50012, so deleting it by the entry's own id
        // leaves only 50011.
        val first = (playlists.getAllPlaylistTracks(id) as ApiResult.Success).value.itemList.first()
        assertTrue(playlists.deleteTrack(id, first.id) is ApiResult.Success)
        assertEquals(listOf("50011"), trackIds(id))
        assertEquals("Evening mix", (playlists.getPlaylistDetails(id) as ApiResult.Success).value.name)
    }

    @Test
    fun aSharedPlaylistIsSavedByAnotherUser() = runBlocking {
        val id = (playlists.create("Set list", listOf("50011", "50012")) as ApiResult.Success).value.id
        // Sharing returns a separate sharedId, which the other user reads and saves by.
        val sharedId = (playlists.share(id) as ApiResult.Success).value.sharedId
        val friend = signIn("second@example.com", "second123")
        assertEquals("Set list", (friend.getSharedPlaylist(sharedId) as ApiResult.Success).value.name)
        assertTrue(friend.addSharedPlaylist(sharedId) is ApiResult.Success)
        // single fails unless the friend has exactly one playlist named "Set list".
        val saved = (friend.getAllPlaylists() as ApiResult.Success).value.itemList.single { it.name == "Set list" }
        // The saved copy carries both tracks.
        assertEquals(2, (friend.getAllPlaylistTracks(saved.id) as ApiResult.Success).value.itemList.size)
    }
}
