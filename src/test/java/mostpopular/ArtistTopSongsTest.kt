/*
 * Checks DefaultMostPopularService, and two paging strategies built on it, against a StubServer.
 * Each paging test first fetches the full list in one call with a limit of 100. It then calls
 * loadData(1, 1) on a strategy and expects exactly the second item of that list. Collaborators the
 * tested paths do not call come from unused(), a proxy that returns null from every method. The
 * general most-popular strategy instead gets a SettingsGate over a provider whose policy answers
 * false to every call.
 */
package mostpopular

import kotlinx.coroutines.runBlocking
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
import app.paging.ArtistMostPopularPagingStrategy
import app.artist.Sony360Gate
import java.lang.reflect.Proxy
import subscription.SubscriptionProvider
import app.home.SettingsGate
import app.paging.MostPopularPagingStrategy
import renmefen.RenmeFen
import renmefen.RenmeFenProvider

/** An artist's top songs are the tracks of that artist's most played releases. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ArtistTopSongsTest {
    private lateinit var server: StubServer
    private lateinit var service: DefaultMostPopularService

    @Before
    fun setUp() {
        server = StubServer.start(0)
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/")
            .addConverterFactory(GsonConverterFactory.create()).build()
        service = DefaultMostPopularService(retrofit.create(MostPopularApi::class.java))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theTopSongsAreTheArtistsOwnTracksUpToTheLimit() = runBlocking {
        // The second argument caps the result: with 3 the list has exactly three items, the first
        // three of the list read with 100 and in the same order.
        val songs = (service.searchPasses("1", 3) as ApiResult.Success).value.itemList
        assertEquals(3, songs.size)
        val all = (service.searchPasses("1", 100) as ApiResult.Success).value.itemList
        assertEquals(all.take(3).map { it.id }, songs.map { it.id })
        val other = (service.searchPasses("2", 100) as ApiResult.Success).value.itemList.map { it.id }
        // Artists 1 and 2 share no track ids, which shows the results are filtered by artist and
        // not just truncated.
        assertTrue(all.none { it.id in other })
    }

    /** A collaborator these paths never reach. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun theArtistsMostPopularListsSecondPageStartsAfterTheFirst() = runBlocking {
        val all = (service.fetchAccessibleContainers("1", 100) as ApiResult.Success).value.itemList
        // The strategy is given artist "1", the same id the full list was fetched with, so its
        // page can be compared with that list.
        val strategy = ArtistMostPopularPagingStrategy(SubscriptionProvider(), service, Sony360Gate(unused()), unused(), "1")
        val page = (strategy.loadData(1, 1) as ApiResult.Success).value.itemList
        assertEquals(listOf(all[1].id), page.map { it.id })
    }

    @Test
    fun theMostPopularListsSecondPageStartsAfterTheFirst() = runBlocking {
        val all = (service.fetchContainersByType(100, false) as ApiResult.Success).value.itemList
        // A policy that answers no to each check, so the general catalog is read.
        val policy = Proxy.newProxyInstance(RenmeFen::class.java.classLoader, arrayOf(RenmeFen::class.java)) { _, _, _ -> false }
        // Every method of the provider returns the same policy proxy. A policy method whose return
        // type is not Boolean would throw a ClassCastException on the false answer.
        val settings = Proxy.newProxyInstance(RenmeFenProvider::class.java.classLoader, arrayOf(RenmeFenProvider::class.java)) { _, _, _ -> policy } as RenmeFenProvider
        val page = (MostPopularPagingStrategy(SubscriptionProvider(), service, SettingsGate(settings), unused()).loadData(1, 1) as ApiResult.Success).value.itemList
        assertEquals(listOf(all[1].id), page.map { it.id })
    }
}
