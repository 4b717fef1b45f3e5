/*
 * Holds a trending item whose type string decides how its raw JSON data is parsed, and parseData
 * turns that data into an artist or release object and caches it.
 */
package app.recommendation

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import response.ArtistResponse as ArtistItem
import releases.ReleaseItem

data class TrendingResponse(
    @SerializedName("type")
    val typeString: String,
    @SerializedName("data")
    val dataJson: JsonElement,
) {

    // Lazily parsed content of dataJson
    private var parsed: Any? = null

    val type
        get() = Type.fromType(typeString)

    fun parseData(): Any? {
        // A null result, as for Unknown types, is not cached, so the parse runs again on the next
        // call.
        if (parsed != null) return parsed

        parsed = when (type) {
            Type.Artist -> Gson().fromJson(dataJson, ArtistItem::class.java)
            Type.Release -> Gson().fromJson(dataJson, ReleaseItem::class.java)
            else -> null
        }

        return parsed
    }

    enum class Type(val type: String) {
        Artist("artist"),
        Release("release"),
        Unknown("");

        companion object {
            /**
             * Any type string that matches no entry maps to Unknown.
             */
            fun fromType(type: String): Type =
                Type.entries.find { it.type == type } ?: Unknown
        }
    }
}
