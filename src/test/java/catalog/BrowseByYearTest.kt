/*
 * Checks the year list of AllYearsStrategy against a StubServer that is started before each test
 * and stopped after it. setUp builds a DefaultLegacyCatalogService over a Gson Retrofit client at
 * the server's address, and catalogAt lets a test point the same service at another base URL. The
 * first test checks the order of the years and that selecting a year reaches the pick callback,
 * which records it in picked. The second checks that a failed connection comes back as
 * ApiResult.Error.
 */
package catalog

import browse.years.strategy.AllYearsStrategy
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

/** Browse by year lists the catalog's show years from the legacy catalog, newest first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BrowseByYearTest {
    private lateinit var server: StubServer
    private lateinit var catalog: DefaultLegacyCatalogService
    private val picked = mutableListOf<String>()

    @Before
    fun setUp() {
        server = StubServer.start(0)
        // The base URL is built from server.port() after the start, so it follows whichever port
        // the server took.
        catalog = catalogAt("http://127.0.0.1:${server.port()}/")
    }

    private fun catalogAt(base: String) = DefaultLegacyCatalogService(
        Retrofit.Builder().baseUrl(base).addConverterFactory(GsonConverterFactory.create()).build()
            .create(CatalogApi::class.java), "app-client", "app-key")

    @After
    fun tearDown() = server.stop()

    @Test
    fun theYearsComeNewestFirstAndAPickOpensThatYear() = runBlocking {
        val strategy = AllYearsStrategy(catalog) { picked.add(it) }
        val years = (strategy.loadYears() as ApiResult.Success).value
        assertTrue(years.isNotEmpty())
        // Comparing the list with its own descending sort checks newest-first order: a list of
        // 1999 then 1997 passes, and 1997 then 1999 fails.
        assertEquals(years.sortedDescending(), years)
        strategy.select(years.first())
        assertEquals(listOf(years.first()), picked)
    }

    @Test
    fun aServerThatCannotBeReachedGivesAnError() = runBlocking {
        // Nothing is expected to listen on port 1 of the loopback address, so the request fails
        // before any response arrives.
        val nowhere = catalogAt("http://127.0.0.1:1/")
        assertTrue(AllYearsStrategy(nowhere) { }.loadYears() is ApiResult.Error)
    }
}
