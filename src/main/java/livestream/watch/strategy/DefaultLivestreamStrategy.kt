/*
 * Derives a show's lock, play, status and action state from the show's stream type, the user's
 * subscription and the webcast repository. Free video and free audio shows depend only on being
 * live. Pay-per-view shows depend on being live and on eligibility. Exclusive shows depend on the
 * subscription: it must be active, it must not be a trial, and for locking and the action it must
 * include video. Unlike the other strategies here, the action is recomputed on each call rather
 * than stored.
 */
package livestream.watch.strategy

import livestream.watch.strategy.LivestreamStrategy.Availability
import livestream.watch.strategy.LivestreamStrategy.LivestreamStatus
import livestream.watch.strategy.LivestreamStrategy.Restriction
import livestream.watch.strategy.LivestreamStrategy.StrategyAction
import app.livestream.LivestreamData
import app.subscription2.Subscription
import app.subscription2.SubscriptionStatus
import app.playlist.WebcastRepository
import app.util5.DateFormatter
import java.util.Date

class DefaultLivestreamStrategy(
    private val show: LivestreamData,
    private val subscription: Subscription,
    webcastRepository: WebcastRepository,
) : LivestreamStrategy {
    /**
     * Computed once at construction from whether the repository holds the show's SKU, so later
     * repository changes do not affect this instance.
     */
    private val trialEligible: Boolean = webcastRepository.containsWebcast(show.skuIdValue)

    private fun isOnTrial(): Boolean {
        // A trial counts only while isSubscribed is also true.
        return hasSubscription() && subscription.status == SubscriptionStatus.Trial
    }

    private fun hasSubscription(): Boolean {
        return subscription.isSubscribed
    }

    override val date: Date?
        get() = show.startDateValue

    override fun isEligible(): Boolean {
        return trialEligible
    }

    override fun isOwned(): Boolean {
        return show.isLiveValue
    }

    override fun isLocked(): Boolean {
        return when (show.typeValue) {
            LivestreamData.StreamType.PayPerView -> !isEligible()
            // Unlocked only when all three hold: subscribed, not on trial and the plan includes
            // video.
            LivestreamData.StreamType.Exclusive -> !(hasSubscription() && !isOnTrial() && subscription.isVideoAvailable)
            else -> false
        }
    }

    override fun isPlayable(): Boolean {
        return when (show.typeValue) {
            LivestreamData.StreamType.FreeVideo, LivestreamData.StreamType.FreeAudio -> isOwned()
            LivestreamData.StreamType.PayPerView -> isOwned() && isEligible()
            // Playable when subscribed, not on trial, and either live or on sale. For example, a
            // show that is not live but is on sale, for a paying subscriber, gives true.
            LivestreamData.StreamType.Exclusive -> !((!isOwned() && !show.isOnSale) || !hasSubscription() || isOnTrial())
            else -> false
        }
    }

    override fun isListed(): Boolean {
        return true
    }

    override fun getAvailability(): Availability {
        return Availability.Available
    }

    override fun getDateText(): String {
        return DateFormatter.formatShowDate(show.startDateValue)
    }

    override fun getRestriction(): Restriction {
        return Restriction.NoRestriction
    }

    override fun getAction(): StrategyAction {
        // Order matters: a missing subscription wins, then a plan without video, then trial. A
        // trial user whose plan lacks video gets UpgradePlanToWatch, not NordaRoToWatch.
        return when {
            // Pay-per-view asks to buy only when the SKU is not in the webcast repository; an
            // eligible pay-per-view show gets None.
            show.typeValue == LivestreamData.StreamType.PayPerView && !isEligible() -> StrategyAction.BuyNow
            show.typeValue == LivestreamData.StreamType.Exclusive && !hasSubscription() -> StrategyAction.SubscribeToWatch

            show.typeValue == LivestreamData.StreamType.Exclusive && !subscription.isVideoAvailable -> StrategyAction.UpgradePlanToWatch
            show.typeValue == LivestreamData.StreamType.Exclusive && isOnTrial() -> StrategyAction.NordaRoToWatch
            else -> StrategyAction.None
        }
    }

    override val status: LivestreamStatus
        get() = when (show.typeValue) {
            LivestreamData.StreamType.FreeAudio -> LivestreamStatus.FreeAudio
            LivestreamData.StreamType.FreeVideo -> LivestreamStatus.Free
            LivestreamData.StreamType.Exclusive -> LivestreamStatus.Exclusive
            LivestreamData.StreamType.PayPerView -> {
                // An eligible show that is not yet live reads as Preordered; once it is live, it
                // reads as None.
                if (isEligible() && !isOwned()) LivestreamStatus.Preordered else LivestreamStatus.None
            }
            else -> LivestreamStatus.None
        }
}
