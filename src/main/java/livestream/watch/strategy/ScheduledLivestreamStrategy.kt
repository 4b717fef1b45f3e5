/*
 * Applies strategy rules to a scheduled stream event, based only on the subscription that
 * accessInfo returns. Locking and playability are exact opposites: a stream is playable when the
 * user is subscribed and not on trial. The suggested action is chosen once at construction from
 * the subscription at that moment, and callers may replace it later. Status comes from
 * getStreamStatus.
 */
package livestream.watch.strategy

import livestream.watch.strategy.LivestreamStrategy.StrategyAction
import app.catalog.LiveStreamEvent
import subscription.SubscriptionProvider
import app.subscription2.SubscriptionStatus
import app.util5.DateFormatter
import java.util.Date

class ScheduledLivestreamStrategy(
    private val stream: LiveStreamEvent,
    private val accessInfo: SubscriptionProvider,
) : LivestreamStrategy {
    /**
     * isEligible returns this flag, and nothing in this class sets it to true, so getStreamStatus
     * cannot return Preordered for this strategy.
     */
    private var available: Boolean = false
    /**
     * The checks run in order: no subscription, then trial, then a plan without video. For
     * example, a subscriber on trial whose plan lacks video gets NordaRoToWatch. Subscription
     * changes after construction do not update this value.
     */
    private var action: StrategyAction = if (!hasSubscription()) StrategyAction.SubscribeToWatch
    else if (isOnTrial()) StrategyAction.NordaRoToWatch
    else if (!accessInfo.getSubscription().isVideoAvailable) StrategyAction.UpgradePlanToWatch
    else StrategyAction.BuyNow

    private fun isOnTrial(): Boolean {
        // Unlike DefaultLivestreamStrategy, this does not check isSubscribed; its callers put
        // hasSubscription first.
        return accessInfo.getSubscription().status == SubscriptionStatus.Trial
    }

    private fun hasSubscription(): Boolean {
        return accessInfo.getSubscription().isSubscribed
    }

    override val date: Date?
        get() = stream.webcastEventStart

    override val status: LivestreamStrategy.LivestreamStatus
        get() = getStreamStatus(this, stream)

    override fun isEligible(): Boolean {
        return available
    }

    override fun isOwned(): Boolean {
        // Owned means the upcoming webcast is live, not that it was purchased.
        return stream.isUpcomingWebcastLive
    }

    override fun isLocked(): Boolean {
        return !hasSubscription() || isOnTrial()
    }

    override fun isPlayable(): Boolean {
        return hasSubscription() && !isOnTrial()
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
