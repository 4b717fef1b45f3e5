package playback.ux

import app.playback.util.PlaybackHelpers
import app.shuffle.ShuffleStrategy
import com.google.android.exoplayer2.d1_2

class ShuffleOnlyAfterCurrentStrategy : ShuffleStrategy {

  override fun shuffleAtIndex(playlist: List<d1_2>, index: Int): List<d1_2> {
    // With index -1 the whole list is shuffled.
    if (index == -1) return playlist.shuffled()

    val last = index == playlist.lastIndex
    if (last) return playlist

    // Items up to and including index keep their order; e.g. index 2 of 5 keeps three and shuffles
    // two.
    val current = playlist.subList(0, index + 1)
    val rest = playlist.subList(index + 1, playlist.size)
    return listOf(current, rest.shuffled()).flatten()
  }

  override fun shuffleWithHistory(playlist: List<d1_2>, reference: List<d1_2>, index: Int): List<d1_2> {
    val last = index == reference.lastIndex
    if (last) return reference

    val current = reference.subList(0, index + 1)
    val rest = reference.subList(index + 1, reference.size)

    // Duplicate UUIDs in rest collapse to the last one; playlist items not in rest are dropped.
    val mapByUrl = rest.associateBy(PlaybackHelpers::getUuid)
    val orderedRest = playlist.mapNotNull { mapByUrl[PlaybackHelpers.getUuid(it)] }

    return listOf(current, orderedRest).flatten()
  }
}
