/*
 * Contract for reordering a media queue, either from a start index or using play history.
 */
package app.shuffle

import com.google.android.exoplayer2.MediaItem

interface ShuffleStrategy {

    fun shuffleAtIndex(queue: List<MediaItem>, startIndex: Int): List<MediaItem>

    fun shuffleWithHistory(playHistory: List<MediaItem>, futureQueue: List<MediaItem>, startIndex: Int): List<MediaItem>
}
