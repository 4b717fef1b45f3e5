/*
 * Decodes the year strings found under Response, then yearListItems.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class ArtistsYearsResponse(
        @SerializedName("Response")
        val response: ResponseWrapper
) {
    /**
     * Kotlin calls this list years, not yearListItems.
     */
    data class ResponseWrapper(
            @SerializedName("yearListItems")
            val years: List<String>
    )
}
