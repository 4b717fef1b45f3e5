/*
 * Shuffles a media queue at random, optionally keeping the item at a start index in front.
 */
package app.shuffle

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem

class DefaultShuffleStrategy : ShuffleStrategy {

    /**
     * E.g. [A,B,C,D] with startIndex 2 gives C followed by A, B and D in random order; an index
     * outside the list throws from removeAt.
     */
    override fun shuffleAtIndex(queue: List<MediaItem>, startIndex: Int): List<MediaItem> {
        // C.INDEX_UNSET means there is no start item, so the whole queue is shuffled.
        if (startIndex == C.INDEX_UNSET) return queue.shuffled()

        // The item at startIndex stays first, the rest is shuffled behind it
        return queue.toMutableList().let { mutableList ->
            mutableList.removeAt(startIndex).let { firstMediaItem ->
                listOf(firstMediaItem, *mutableList.shuffled().toTypedArray())
            }
        }
    }

    override fun shuffleWithHistory(
        playHistory: List<MediaItem>,
        futureQueue: List<MediaItem>,
        startIndex: Int
    ): List<MediaItem> {
        return playHistory
    }
}
