/*
 * Gson request body that names a release and the text time it was added.
 */
package app.library.model

import com.google.gson.annotations.SerializedName

data class SaveFavoriteBody(
    @field:SerializedName("releaseId")
    val releaseId: String,
    @field:SerializedName("addedAt")
    val addedAt: String
)
