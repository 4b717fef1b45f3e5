package app.cast.restore

import com.google.android.exoplayer2.MediaItem
import org.json.JSONObject
import cast.media.RequestOptions

interface MediaRestoreParser {
    /**
     * Suspends, so call it from a coroutine. requestOptions may be null.
     */
    suspend fun parse(
        json: JSONObject,
        originalSequence: List<MediaItem>,
        requestOptions: RequestOptions?
    ): CastRestoreInfo
}
