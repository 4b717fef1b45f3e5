/*
 * Gson model for one song catalog entry, keyed by its numeric ID.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class SongCatalogItem(
        @SerializedName("ID")
        val id: Int,
        @SerializedName("title")
        val title: String = ""
)
