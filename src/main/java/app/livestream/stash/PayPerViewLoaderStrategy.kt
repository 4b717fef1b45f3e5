/*
 * Builds pay-per-view detail items from a container fetched by id. Purchasable offers are built
 * from the show, filtered, and marked by whether they match the webcast product. These are
 * followed by an optional Watch action, an optional AddToCalendar action and notes. A missing
 * container gives a single CardItem.
 */
package app.livestream.stash

import android.content.res.Resources
import app.api2.ContainerApi
import app.browse2.FeatureFlags
import livestream3.ActionItem
import livestream3.CardItem
import livestream3.DetailItem
import ui.loading.ListItem
import livestream3.LivestreamSpaceData
import livestream3.OfferItem
import app.livestream.LivestreamData
import net.bravatec.livephish.backend.apimodel.containers.ContainerLong
import net.bravatec.multiband.R
import app.offers.OfferData
import app.offers.OfferFactory
import app.livestream.details.LivestreamDetailsPreloadData
import request.map
import result.ApiResult
import app.di.factory.getFormattedNotes
import app.home.section2.SpaceSize
import app.util5.DateFormatter
import app.util5.DateFormatter.formatDate
import app.playlist.WebcastRepository

class PayPerViewLoaderStrategy(
    private val repository: ContainerApi,
    private val productProvider: WebcastRepository,
    private val featureFlags: FeatureFlags,
    private val resources: Resources
) : LivestreamLoaderStrategy {

    private fun hasMultipleTracks(p: Pair<OfferData, Boolean>): Boolean {
        return p.first.numContainers > 1
    }

    private fun buildLivestreamItems(cl: ContainerLong): List<ListItem> {
        // Offers are built only while the trial flag is on. Otherwise the list is empty and no
        // offer items appear.
        val offerList = if (featureFlags.isTrialActive) {
            OfferFactory(cl.toShowDetails()).buildOffers().toMutableList()
        } else emptyList()
        // Offers without a skuId are dropped, as are offers priced above MAX_TIER_LEVEL. Each
        // remaining offer is paired with whether it matches the webcast.
        val items = offerList
            .filter { it.skuId != null }
            .filter { it.price <= MAX_TIER_LEVEL }
            .map {
                Pair(it, productProvider.matchesWebcast(it))
            }
            .toMutableList()
            .also { offers ->
                // When any offer matches the webcast, drop the offers with more than one container
                if (offers.any { it.second }) {
                    // For example, with a 1-container offer and a 3-container offer where either
                    // one matches, the 3-container offer is removed.
                    offers.removeAll { hasMultipleTracks(it) }
                }
            }
            .map {offer ->
                val offerData = offer.first
                val matchesWebcast = offer.second
                OfferItem(
                    if (!offerData.isHd) {
                        resources.getString(R.string.standard_definition)
                    } else resources.getString(R.string.high_definition),
                    formatDate(offerData.date),
                    offerData.priceText,
                    matchesWebcast,
                    offerData
                )
            }
        // A missing webcast product counts as not live.
        val isLiveNow = cl.getWebcastProduct()?.isLiveNow() ?: false
        val hasSelectedItem = items.any { it.isPurchased }
        // Watch is added first only when some offer item is purchased and the webcast is live now.
        val purchaseComplete = hasSelectedItem && isLiveNow
        // AddToCalendar appears only when the live event start date lies in the future.
        val hasEventConfig = DateFormatter.isFuture(cl.getWebcastProduct()?.getLiveEventStartDate())
        return mutableListOf<ListItem>().run {
            if (purchaseComplete) {
                add(ActionItem(LivestreamData.Action.Watch))
                add(LivestreamSpaceData(SpaceSize.Size40))
            }
            // Each offer is followed by a Size10 spacer.
            items.forEach {
                add(it)
                add(LivestreamSpaceData(SpaceSize.Size10))
            }
            if (hasEventConfig) {
                add(LivestreamSpaceData(SpaceSize.Size32))
                add(ActionItem(LivestreamData.Action.AddToCalendar))
                add(LivestreamSpaceData(SpaceSize.Size32))
            }
            val notes = cl.toShowDetails().getFormattedNotes()
            // Empty notes add nothing.
            if (notes.isNotEmpty()) {
                add(LivestreamSpaceData(SpaceSize.Size32))
                add(DetailItem(R.string.show_notes, notes))
                add(LivestreamSpaceData(SpaceSize.Size20))
            }
            this
        }
    }

    private fun getLivestreamDetailsData(cl: ContainerLong?): List<ListItem> {
        // A null container yields only CardItem.
        return cl?.run {
            buildLivestreamItems(this)
        } ?: listOf(CardItem)
    }

    override suspend fun loadLivestreamData(details: LivestreamDetailsPreloadData): ApiResult<List<ListItem>> {
        return repository.getContainer(details.id).map(::getLivestreamDetailsData)
    }

    companion object {
        /**
         * This is an inclusive upper bound on offer price. An offer priced at exactly 99999 is
         * kept.
         */
        private const val MAX_TIER_LEVEL = 99999
    }
}
