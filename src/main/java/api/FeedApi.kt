package api

import app.catalog.NugsTvModel
import converter.XmlResponse
import retrofit2.http.GET

/**
 * Retrofit API interface for the RSS feed endpoint.
 */
interface FeedApi {

    /**
     * Fetches the RSS feed.
     */
    @XmlResponse
    @GET("/feeds/gqazFv09.rss")
    suspend fun getFeed(): NugsTvModel
}
