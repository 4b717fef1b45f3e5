/*
 * Gson wrapper reading the link from a capitalized "Response" field, possibly null.
 */
package stream

import com.google.gson.annotations.SerializedName

data class AuthorizedStreamLinkResponse(
    @SerializedName("Response") val response: StreamLinkResponse?,
)
