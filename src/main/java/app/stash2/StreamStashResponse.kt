/*
 * Wraps a stash listing: Gson maps the top-level Response key to response, whose stashItems holds
 * StashApiItem entries.
 */
package app.stash2

import app.api.ApiField
import com.google.gson.annotations.SerializedName

data class StreamStashResponse(
    @JvmField
    @ApiField
    @SerializedName("Response")
    val response: ResponseWrapper?
) {
    data class ResponseWrapper(
        @SerializedName("stashItems")
        val stashItems: List<StashApiItem>
    )
}
