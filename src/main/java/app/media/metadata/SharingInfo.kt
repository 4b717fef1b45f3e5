/*
 * Mutable sharing details (content type plus artist, track and show names and ids) that convert to
 * and from an Android Bundle. The two companion methods must agree on the same string keys. The
 * content type travels as its enum ordinal int, not as a name.
 */
package app.media.metadata

import android.os.Bundle

data class SharingInfo(
    var contentType: ContentType? = null,
    var artistName: String? = null,
    var artistId: String? = null,

    var trackName: String? = null,
    var trackId: String? = null,

    var showName: String? = null,
    var showId: String? = null
) {
    /**
     * Bundles store these constants by ordinal, so reordering or inserting constants changes how
     * already-stored bundles decode.
     */
    enum class ContentType {
        Undefined,
        Playlist,
        Track,
        Webcast,
        ShowAlbum;

        val label: String
            get() {
                // Undefined falls to the else branch, so its label is an empty string.
                return when (this) {
                    ShowAlbum -> "Show/Album"
                    Track -> "Track"
                    Webcast -> "Webcast"
                    Playlist -> "Playlist"
                    else -> ""
                }
            }
    }

    companion object {
        /**
         * A missing "content-type" key makes getInt return 0, which decodes as Undefined. An int
         * outside 0..4 throws an index error from values().
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SharingInfo {
            return SharingInfo(
                contentType = ContentType.values()[bundle.getInt("content-type")],
                artistName = bundle.getString("artistName"),
                artistId = bundle.getString("artistId"),
                trackName = bundle.getString("trackName"),
                trackId = bundle.getString("trackId"),
                showName = bundle.getString("showName"),
                showId = bundle.getString("showId")
            )
        }

        @JvmStatic
        fun toBundle(info: SharingInfo): Bundle {
            val bundle = Bundle()
            // A null content type is written as 0, so it reads back as Undefined rather than null.
            bundle.putInt("content-type", info.contentType?.ordinal ?: 0)
            bundle.putString("artistId", info.artistId)
            bundle.putString("artistName", info.artistName)
            bundle.putString("trackId", info.trackId)
            bundle.putString("trackName", info.trackName)
            bundle.putString("showId", info.showId)
            bundle.putString("showName", info.showName)
            return bundle
        }
    }
}
