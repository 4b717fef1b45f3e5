/*
 * Takes a fixed list of livestreams and derives two views once: streams that are live or start
 * after today, and on-sale streams sorted.
 */
package data.timesensitive

import app.livestream.LivestreamData
import java.util.Date

data class LivestreamsHelper(
    private val allLivestreams: List<LivestreamData>
) {
    /**
     * Both lists are built only in init, so they don't change as time passes.
     */
    private val available: List<LivestreamData>
    private val ordered: List<LivestreamData>

    init {
        available = allLivestreams
            .filter { it.isLiveValue || it.isStartDayAfterNow }

        // newest start date first (missing dates count as now), then by artist name
        ordered = allLivestreams
            .filter { it.isOnSale }
            .sortedWith(
                compareBy<LivestreamData>(
                    { livestream -> -(livestream.startDateValue ?: Date()).time },
                    { livestream -> livestream.artistNameValue }
                )
            )
    }

    fun getOrderedLivestreams(): List<LivestreamData> = ordered

    fun getAvailableLivestreams(): List<LivestreamData> = available
}
