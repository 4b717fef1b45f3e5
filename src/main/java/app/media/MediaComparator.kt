package app.media

import com.google.android.exoplayer2.MediaItem
import javax.inject.Inject

/**
 * Tells whether the player's current item is the given media, by media id.
 */
class MediaComparator @Inject constructor() {

    fun isSameMedia(current: MediaItem?, other: MediaItem): Boolean = current?.mediaId == other.mediaId
}
