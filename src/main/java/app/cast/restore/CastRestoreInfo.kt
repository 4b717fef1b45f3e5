/*
 * Holds restored cast state: both queues, shuffle flag and repeat mode.
 */
package app.cast.restore

import com.google.android.exoplayer2.MediaItem

data class CastRestoreInfo(
    val originalMediaItems: List<MediaItem>,
    val activeMediaItems: List<MediaItem>,
    val isShuffled: Boolean,
    val repeatMode: Int
)
