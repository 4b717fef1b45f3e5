/*
 * Gson model whose "Response" key holds the song catalog as a list.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class SongCatalogResponse(
        @SerializedName("Response")
        val items: ArrayList<SongCatalogItem>
)
