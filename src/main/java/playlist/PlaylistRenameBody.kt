/*
 * Gson body serialized as a single "name" JSON field.
 */
package playlist

import com.google.gson.annotations.SerializedName

data class PlaylistRenameBody(
    @SerializedName("name") val name: String,
)
