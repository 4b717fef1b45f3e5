package app.imagerequest

import images.ImageOptions

/**
 * Image request made of image types with their scales, a scale and optional artist IDs.
 *
 * [toQueryParams] turns it into a parameter map:
 * - artistIds: comma-separated artist IDs, only when present and not empty
 * - types: comma-separated list of `type:scale` values
 * - scale: the scale string as given
 */
data class ImageRequest(
    val types: List<Pair<ImageType, ImageOptions.Scale>>,
    val scale: String,
    val artistIds: List<String>? = null
) {

    /**
     * Converts the request to a parameter map
     */
    fun toQueryParams(): Map<String, String> {
        // HashMap, so the order of keys is not defined.
        val params = HashMap<String, String>()

        // A null or empty list leaves the artistIds key out entirely.
        if (!artistIds.isNullOrEmpty()) {
            params["artistIds"] = artistIds.joinToString(",")
        }

        // Entries keep list order, e.g. Cover then Avatar give "cover:<scale>,avatar:<scale>". An
        // empty list yields an empty string.
        params["types"] = types.joinToString(",") { formatTypeEntry(it) }

        params["scale"] = scale

        return params
    }

    /**
     * Formats a single type entry in the format "type:scale"
     */
    private fun formatTypeEntry(entry: Pair<ImageType, ImageOptions.Scale>): String {
        return "${entry.first.value}:${entry.second.value}"
    }

    /**
     * Image types of the request
     */
    enum class ImageType {
        Cover,
        Avatar;

        val value: String
            get() = when (this) {
                Cover -> "cover"
                Avatar -> "avatar"
            }
    }
}
