package app.media

import app.diff.DiffHelper
import com.google.android.exoplayer2.MediaItem
import javax.inject.Inject

/**
 * Tells whether the player's current item is the given video, by the app's [DiffHelper] (a video of
 * the same container).
 */
class MediaComparator @Inject constructor(private val diffHelper: DiffHelper) {

    fun isSameMedia(current: MediaItem?, other: MediaItem): Boolean = current != null && diffHelper.areItemsTheSame(current, other)
}
