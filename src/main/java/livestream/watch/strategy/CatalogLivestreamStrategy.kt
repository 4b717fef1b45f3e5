/*
 * Adapts a stash item, its product and that product's release record to the LivestreamStrategy
 * contract. Playability follows the release availability, and a pre-order becomes playable only
 * once the event is live, which is also what counts as owned here. The status comes from
 * getPreorderStatus reading this object's own answers, so a pre-ordered item that is not yet live
 * reports Preordered. The action starts as BuyNow and changes only through setAction.
 */
package livestream.watch.strategy

import livestream.watch.strategy.LivestreamStrategy.StrategyAction
import releases.ReleaseItem
import app.util5.DateFormatter
import stash.response.StashItem
import stash.response.StashProduct
import java.util.Date

class CatalogLivestreamStrategy(private val item: StashItem) :
    LivestreamStrategy {
    private val details: StashProduct = item.product
    private val productStatus: ReleaseItem = details.release
    private var action: StrategyAction = StrategyAction.BuyNow

    /**
     * Falls back to the release date when no live start is set.
     */
    override val date: Date?
        get() {
            val date = details.liveEventStartsAt
            return DateFormatter.parseDate(date ?: productStatus.releaseDate)
        }

    override val status: LivestreamStrategy.LivestreamStatus
        get() = getPreorderStatus(this)

    /**
     * Always true, so isLocked is always false and getPreorderStatus depends only on isPlayable.
     */
    override fun isEligible(): Boolean {
        return true
    }

    override fun isOwned(): Boolean {
        return details.isLiveNow
    }

    override fun isLocked(): Boolean {
        return !isEligible()
    }

    override fun isPlayable(): Boolean {
        return when (productStatus.availability) {
            // A pre-order becomes playable only while the event is live.
            ReleaseItem.Availability.PreOrder -> details.isLiveNow

            // Every availability not named here falls to the else branch and counts as playable.
            ReleaseItem.Availability.Unavailable, ReleaseItem.Availability.ComingSoon -> false
            else -> true
        }
    }

    /**
     * For example, a PreOrder item that is not live is listed because it is not playable, while an
     * available item that is not live is hidden because it is playable and not owned.
     */
    override fun isListed(): Boolean {
        return isOwned() || !isPlayable()
    }

    override fun getAvailability(): LivestreamStrategy.Availability {
        return when (productStatus.availability) {
            // The expected date comes only from the live start, with no fallback to the release
            // date, so it can be null.
            ReleaseItem.Availability.ComingSoon -> LivestreamStrategy.Availability.ComingSoon(
                DateFormatter.parseDate(details.liveEventStartsAt)
            )

            else -> LivestreamStrategy.Availability.Available
        }
    }

    override fun getDateText(): String {
        val date = details.liveEventStartsAt
        // The elvis is reached only when the live start is null, so that branch always formats the
        // release date.
        return if (date != null) DateFormatter.formatLiveEventDate(DateFormatter.parseDate(date)) else DateFormatter.formatReleaseDate(date ?: productStatus.releaseDate)
    }

    override fun getRestriction(): LivestreamStrategy.Restriction {
        // The when is exhaustive over the stash status, so a new status type will not compile
        // until it is mapped here.
        return when (item.getStatusType()) {
            StashItem.StashStatus.Expired -> LivestreamStrategy.Restriction.Restricted
            // The access expiry string is parsed to epoch milliseconds and then wrapped in a Date.
            StashItem.StashStatus.ActiveAccess -> LivestreamStrategy.Restriction.AvailableUntil(
                Date(DateFormatter.parseToMillis(
                    item.accessExpiresAt
                ))
            )

            StashItem.StashStatus.Available -> LivestreamStrategy.Restriction.AvailableFor(
                AVAILABLE_HOURS
            )
        }
    }

    override fun getAction(): StrategyAction {
        return action
    }

    fun setAction(value: StrategyAction) {
        action = value
    }

    companion object {
        /**
         * Hours passed to AvailableFor when the stash item is in the Available state.
         */
        private const val AVAILABLE_HOURS = 48
    }
}
