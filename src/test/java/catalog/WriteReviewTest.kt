/*
 * Posts reviews through DefaultLegacyCatalogService to a StubServer that is started before each
 * test and stopped after it, then reads them back. A successful post carries a reviewStatusString
 * in its response. The review is then looked for in the reviewList of the show's container,
 * fetched by the same id. A blank text still yields ApiResult.Success but with a not-added status,
 * while an e-mail the server does not know yields ApiResult.Error, so the two failures reach
 * callers in different ways.
 */
package catalog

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

/** A review posted for a show is stored and then read back with the show's reviews. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WriteReviewTest {
    private lateinit var server: StubServer
    private lateinit var catalog: DefaultLegacyCatalogService

    @Before
    fun setUp() {
        server = StubServer.start(0)
        catalog = DefaultLegacyCatalogService(
            Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/")
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(CatalogApi::class.java), "app-client", "app-key")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aPostedReviewShowsWithTheShow() = runBlocking {
        val posted = catalog.postReview("Great second set", "Pat", "listener@example.com", "1001")
        // value and response are nullable, so a missing body makes the status null and fails the
        // comparison instead of throwing.
        assertEquals("REVIEW_ADDED", (posted as ApiResult.Success).value?.response?.reviewStatusString)
        val show = (catalog.getContainer("1001") as ApiResult.Success).value!!.container
        assertTrue(show.reviewList.any { it.reviewerName == "Pat" && it.review == "Great second set" })
    }

    @Test
    fun aBlankReviewIsNotAddedAndAnUnknownUserIsRefused() = runBlocking {
        val blank = catalog.postReview(" ", "Pat", "listener@example.com", "1001")
        assertEquals("REVIEW_NOT_ADDED", (blank as ApiResult.Success).value?.response?.reviewStatusString)
        assertTrue(catalog.postReview("Nice", "Pat", "nobody@example.com", "1001") is ApiResult.Error)
    }
}
