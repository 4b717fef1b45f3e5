package app.api.catalog

import app.catalog2.ReviewItem

/**
 * A response from the API that contains reviews for a specific container
 */
data class ReviewsResponse(
    /**
     * The ID of the container that the reviews belong to, contained in JSON under the key "containerID"
     */
    @com.google.gson.annotations.SerializedName("containerID")
    var containerID: Int = 0,

    /**
     * The list of reviews
     */
    @com.google.gson.annotations.SerializedName("items")
    @JvmField
    var items: ArrayList<ReviewItem>?
)
