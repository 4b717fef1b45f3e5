/*
 * Helpers that derive a LivestreamStatus from a strategy's answers and, for events, from the
 * event's free and exclusive flags.
 */
package livestream.watch.strategy

import app.catalog.LiveStreamEvent
import livestream.watch.strategy.LivestreamStrategy.LivestreamStatus

fun LiveStreamEvent.hasExclusiveContent(): Boolean {
    // True when any product format has a nonzero subStreamOnly; a null format list gives false.
    return this.productFormats?.find { it.subStreamOnly != 0 } != null
}

fun getPreorderStatus(strategy: LivestreamStrategy): LivestreamStatus {
    return if (strategy.isEligible() && !strategy.isPlayable()) LivestreamStatus.Preordered else LivestreamStatus.None
}

fun getStreamStatus(
    strategy: LivestreamStrategy,
    stream: LiveStreamEvent,
): LivestreamStatus {
    // The checks run in order: a free webcast is Free even if it also has exclusive formats, and
    // exclusivity takes priority over the pre-order check.
    return when {
        stream.isFreeWebcast -> LivestreamStatus.Free
        stream.hasExclusiveContent() -> LivestreamStatus.Exclusive
        strategy.isEligible() && !strategy.isPlayable() -> LivestreamStatus.Preordered
        else -> LivestreamStatus.None
    }
}
