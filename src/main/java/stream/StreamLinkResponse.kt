/*
 * Gson fills streamLink from "streamLink", "url" or "fileURL", and leaves it null when none is
 * present.
 */
package stream

import com.google.gson.annotations.SerializedName

data class StreamLinkResponse(
    @SerializedName(
        "streamLink",
        alternate = ["url", "fileURL"],
    ) val streamLink: String?,
)
