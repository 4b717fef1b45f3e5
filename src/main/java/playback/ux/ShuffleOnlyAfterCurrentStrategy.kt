/*
 * Reorders a playlist so items up to and including the current index keep their place and only
 * later items change order.
 */
package playback.ux

import app.playback.util.getUuid
import app.shuffle.ShuffleStrategy
import com.google.android.exoplayer2.MediaItem

class ShuffleOnlyAfterCurrentStrategy : ShuffleStrategy {

  override fun shuffleAtIndex(playlist: List<MediaItem>, index: Int): List<MediaItem> {
    // An index of -1 means there is no current item, so the whole list is shuffled.
    if (index == -1) return playlist.shuffled()

    val last = index == playlist.lastIndex
    if (last) return playlist

    val current = playlist.subList(0, index + 1)
    val rest = playlist.subList(index + 1, playlist.size)
    return listOf(current, rest.shuffled()).flatten()
  }

  override fun shuffleWithHistory(playlist: List<MediaItem>, reference: List<MediaItem>, index: Int): List<MediaItem> {
    val last = index == reference.lastIndex
    if (last) return reference

    val current = reference.subList(0, index + 1)
    val rest = reference.subList(index + 1, reference.size)

    val mapByUrl = rest.associateBy { it.getUuid() }
    // Puts the later items in their order within playlist, matched by getUuid; e.g. playlist C,A,B
    // with rest A,B gives A,B.
    val orderedRest = playlist.mapNotNull { mapByUrl[it.getUuid()] }

    return listOf(current, orderedRest).flatten()
  }
}
