package app.playback.filter

import com.google.android.exoplayer2.MediaItem

/**
 * Tells the items that the queue state is not saved for (video, radio, live audio and the empty
 * item); PlayerStateModule provides the rule.
 */
interface ItemFilter {
    fun isExcludedItem(item: MediaItem): Boolean
}
