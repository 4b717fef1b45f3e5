/*
 * Defines the contract each livestream strategy fulfils, plus the value types its answers use.
 * Callers ask a strategy whether a stream is eligible, owned, locked, playable or listed, and read
 * its date text, restriction and suggested action.
 */
package livestream.watch.strategy

import java.util.Date

interface LivestreamStrategy {
    enum class StrategyAction {
        BuyNow,
        SubscribeToWatch,
        NordaRoToWatch,
        UpgradePlanToWatch,
        None
    }

    sealed class Availability {
        data object Available : Availability()
        /**
         * The expected date may be null when the source has no start date.
         */
        data class ComingSoon(
            val expectedReleaseDate: Date? = null
        ) : Availability()
    }

    sealed class Restriction {
        data object NoRestriction : Restriction()
        data object Restricted : Restriction()
        /**
         * A duration in whole hours, not a point in time.
         */
        data class AvailableFor(val hours: Int) : Restriction()
        /**
         * An absolute end time.
         */
        data class AvailableUntil(val date: Date) : Restriction()
    }

    enum class LivestreamStatus {
        None,
        Free,
        Preordered,
        Exclusive,
        FreeAudio
    }

    val date: Date?
    val status: LivestreamStatus
    fun isEligible(): Boolean
    fun isOwned(): Boolean
    fun isLocked(): Boolean
    fun isPlayable(): Boolean
    fun isListed(): Boolean
    fun getAvailability(): Availability
    fun getDateText(): String
    fun getRestriction(): Restriction
    fun getAction(): StrategyAction
}
