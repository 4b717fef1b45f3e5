package app.shuffle

import com.google.android.exoplayer2.d1_2

interface ShuffleStrategy {

    /**
     * startIndex may be C.INDEX_UNSET, meaning no item must stay first.
     */
    fun shuffleAtIndex(queue: List<d1_2>, startIndex: Int): List<d1_2>

    fun shuffleWithHistory(playHistory: List<d1_2>, futureQueue: List<d1_2>, startIndex: Int): List<d1_2>
}
