/*
 * Gson model naming a page and section, both strings under the same JSON keys.
 */
package app.payload.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SourceData(
    @Expose
    @SerializedName("page")
    val page: String,
    @Expose
    @SerializedName("section")
    val section: String
)
