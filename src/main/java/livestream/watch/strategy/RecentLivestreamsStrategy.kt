/*
 * Applies strategy rules to a recent stream event, treating free and paid webcasts differently.
 * Eligibility is passed in by the caller and is never recomputed. A paid stream is locked when the
 * user is not eligible. It is playable only when the repository lists it and it is either on
 * demand or currently live. Status comes from getStreamStatus, and the action is stored state that
 * callers set.
 */
package livestream.watch.strategy

import livestream.watch.strategy.LivestreamStrategy.StrategyAction
import app.catalog.LiveStreamEvent
import app.playlist.WebcastRepository
import app.util5.DateFormatter
import java.util.Date

class RecentLivestreamsStrategy(
    private val stream: LiveStreamEvent,
    private val streams: WebcastRepository,
    private val eligible: Boolean,
) : LivestreamStrategy {
    /**
     * Starts as BuyNow until a caller uses setAction.
     */
    private var action: StrategyAction = StrategyAction.BuyNow

    override val date: Date?
        get() = stream.webcastEventStart

    override val status: LivestreamStrategy.LivestreamStatus
        get() = getStreamStatus(this, stream)

    override fun isEligible(): Boolean {
        return eligible
    }

    /**
     * Never owned, so nothing here counts as owned.
     */
    override fun isOwned(): Boolean {
        return false
    }

    override fun isLocked(): Boolean {
        // Free webcasts are never locked, whatever the eligibility.
        return !stream.isFreeWebcast && !isEligible()
    }

    override fun isPlayable(): Boolean {
        if (stream.isFreeWebcast) return stream.isWebcastLive
        // A paid stream is playable only if it is among the repository's webcasts
        val webcasts = streams.webcasts
        // Matches on id; a null webcast list or no match leaves the stream not playable.
        val upcomingWebcast = webcasts?.firstOrNull { it.id == stream.id }
        // For example, a listed stream that is not VOD and not live gives false.
        if (upcomingWebcast != null && (stream.isVOD || stream.isUpcomingWebcastLive)) {
            return true
        }
        return false
    }

    override fun isListed(): Boolean {
        return true
    }

    override fun getAvailability(): LivestreamStrategy.Availability {
        return if (stream.isComingSoon) LivestreamStrategy.Availability.ComingSoon(
            stream.comingSoonStartDate
        ) else LivestreamStrategy.Availability.Available

    }

    override fun getDateText(): String {
        return DateFormatter.formatWebcastDate(stream.webcastEventStart)
    }

    override fun getRestriction(): LivestreamStrategy.Restriction {
        return LivestreamStrategy.Restriction.NoRestriction
    }

    override fun getAction(): StrategyAction {
        return action
    }

    fun setAction(value: StrategyAction) {
        this.action = value
    }
}
