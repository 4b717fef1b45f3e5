/*
 * Converts between MediaItem values and URIs built from the scheme "go", authority "aw" and path
 * "ay". The URI's query parameters carry the media id, track label, container id, subs flag and
 * path. toMediaItem reads those parameters back into a MediaItem, and refreshMediaItem writes a
 * MediaItem's id and metadata into that URI form. Both directions use the same companion
 * constants, so a change to one constant affects parsing and building alike.
 */
package app.playback.streaming

import android.net.Uri

import app.playback3.getContainerId
import app.playback3.getPath
import app.playback3.getTrackLabel
import app.playback3.isAvailableForSubs
import app.playback3.setAvailableForSubs
import app.playback3.setContainerId
import app.playback3.setPath
import app.playback3.setTrackLabel

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata

import streaming.MediaUriResolver

class UriStreamLinkParser : MediaUriResolver {

    /**
     * Returns null when the scheme, the authority or the last path segment differs. A missing id
     * or source parameter throws IllegalStateException through error, and a missing key gives a
     * null track label. The subs flag is true only for "true" in any letter case, so a missing or
     * other value gives false. A missing path parameter becomes an empty path.
     */
    override fun toMediaItem(uri: Uri) =
            if (uri.scheme == SCHEME &&
                    uri.authority == AUTHORITY &&
                    uri.lastPathSegment == PATH
            ) with(uri) {
                MediaItem.Builder()
                        .setMediaId(getQueryParameter(ID_PARAM) ?: error("Unexpected null value"))
                        .setMediaMetadata(
                                MediaMetadata.Builder()
                                        .build()
                                        .setTrackLabel(getQueryParameter(KEY_PARAM))
                                        .setContainerId(getQueryParameter(SOURCE_PARAM) ?: error("Unexpected null value"))
                                        .setAvailableForSubs(
                                                getQueryParameter(INDEX_PARAM).toBoolean()
                                        )
                                        .setPath(
                                                getQueryParameter(OFFSET_PARAM) ?: ""
                                        )
                        )
                        .build()
            } else null

    /**
     * Keeps the item's other builder state and replaces only its URI. A null path is written as an
     * empty string, the same value toMediaItem uses when that parameter is missing.
     */
    override fun refreshMediaItem(mediaItem: MediaItem) = with(mediaItem) {
        val metadata = mediaItem.mediaMetadata
        buildUpon()
                .setUri(
                        Uri.Builder()
                                .scheme(SCHEME)
                                .authority(AUTHORITY)
                                .path(PATH)
                                .appendQueryParameter(ID_PARAM, mediaId)
                                .appendQueryParameter(KEY_PARAM, metadata.getTrackLabel())
                                .appendQueryParameter(SOURCE_PARAM, metadata.getContainerId())
                                .appendQueryParameter(
                                        INDEX_PARAM, metadata.isAvailableForSubs().toString()
                                )
                                .appendQueryParameter(OFFSET_PARAM, metadata.getPath() ?: "")
                                .build()
                )
                .build()
    }

    companion object {

        private const val SCHEME = "go"
        private const val AUTHORITY = "aw"
        private const val PATH = "ay"

        /**
         * These query parameter names are shared by both directions, so renaming one stops
         * toMediaItem from reading URIs built with the old name.
         */
        private const val ID_PARAM = "id"
        private const val KEY_PARAM = "ik"
        private const val SOURCE_PARAM = "is"
        private const val INDEX_PARAM = "iz"
        private const val OFFSET_PARAM = "lj"
    }
}
