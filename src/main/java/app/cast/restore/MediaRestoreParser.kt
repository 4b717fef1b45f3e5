/*
 * Turns cast JSON plus the original queue into restore info, or null when it cannot.
 */
package app.cast.restore

import com.google.android.exoplayer2.MediaItem
import org.json.JSONObject
import com.google.android.gms.cast.framework.media.RemoteMediaClient

interface MediaRestoreParser {
    suspend fun parse(
        json: JSONObject,
        originalSequence: List<MediaItem>,
        requestOptions: RemoteMediaClient?
    ): CastRestoreInfo?
}
