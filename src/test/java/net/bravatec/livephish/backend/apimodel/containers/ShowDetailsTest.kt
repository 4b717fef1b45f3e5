/*
 * Parses a ContainerLong with Gson from JSON that has an image but no products or video fields. It
 * then checks that toShowDetails still returns details, with an empty video preview URL for the
 * missing video.
 */
package net.bravatec.livephish.backend.apimodel.containers

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The details a show's play and page are built from, out of the catalog's container JSON. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShowDetailsTest {
    @Test
    fun aShowSentWithAPictureButNoProductsOrVideoGivesItsDetails() {
        val show = Gson().fromJson(
            """{"containerID":"1001","artistName":"The Hollow Pines","performanceDate":"2022-07-04","venueName":"Red Rock Hall","img":{"url":"/img/1001.png"}}""",
            ContainerLong::class.java,
        )
        val details = show.toShowDetails()
        assertEquals("", details.videoPreviewUrl)
    }
}
