/*
 * Holds one event as a list item, combining stored flags and purchase state with two derived
 * display strings. Both getters read the stash item's release extra and the webcast when it is a
 * ScheduledContentItem, then pass the chosen parts to DurationFormatter.join.
 */
package app.browse2

import app.catalog.LiveStreamEvent
import app.catalog.ScheduledContentItem
import app.livestream.LivestreamData
import app.offers.Restriction
import app.util5.DateFormatter
import app.util5.DurationFormatter
import livestream.watch.strategy.LivestreamStrategy
import stash.response.StashItem
import ui.loading.ListItem
import java.util.Date

/**
 * Implements ListItem so events can be listed; availableAction is the only field with a default,
 * null.
 */
data class EventData(
    val id: String,
    val skuId: String?,
    val artistId: String?,
    val artistName: String?,
    val imageUrl: String?,
    val venueName: String?,
    val venueLocation: String?,
    val formattedStartDate: String?,
    val startDate: Date?,
    val endDate: Date?,
    val isLive: Boolean,
    val isRecent: Boolean,
    val canWatch: Boolean,
    val canBuy: Boolean,
    val webcast: LiveStreamEvent?,
    val restriction: Restriction?,
    val stashItem: StashItem?,
    val status: LivestreamStrategy.LivestreamStatus,
    val livestreamPurchaseMode: LivestreamStrategy.StrategyAction,
    val url: String?,
    val availableAction: LivestreamData.Action? = null,
    val isPreordered: Boolean,
    val type: LivestreamData.StreamType) : ListItem {


    val venueAddress: String
        get() {
            val product = stashItem?.product
            val vendorProduct = product?.getReleaseExtra()
            // A webcast of any other LiveStreamEvent type gives null here, so every venue part
            // then comes from the release extra.
            val scheduledWebcastEvent = webcast as? ScheduledContentItem

            // Each part falls back on its own, so a webcast with a venue name but no city pairs
            // its name with the release extra's city.
            return DurationFormatter.join(
                scheduledWebcastEvent?.venueName
                    ?: vendorProduct?.name,
                scheduledWebcastEvent?.venueCity
                    ?: vendorProduct?.city,
                scheduledWebcastEvent?.venueState
                    ?: vendorProduct?.state)
        }

    val dateAndVenue: String?
        get() {
            val product = stashItem?.product
            val vendorProduct = product?.getReleaseExtra()
            val scheduledWebcastEvent = webcast as? ScheduledContentItem
            // The product's release date wins over the webcast start date, the reverse of the
            // venue parts' priority.
            val formattedDate =
                product?.getReleaseDateFormatted() ?: DateFormatter.formatDate(scheduledWebcastEvent?.startDate)
            // The venue parts are joined into one value first, then joined after the date, so the
            // venue group sits inside the outer join.
            return DurationFormatter.join(
                formattedDate,
                DurationFormatter.join(
                    scheduledWebcastEvent?.venueName
                        ?: vendorProduct?.name,
                    scheduledWebcastEvent?.venueCity
                        ?: vendorProduct?.city,
                    scheduledWebcastEvent?.venueState
                        ?: vendorProduct?.state
                )
            )
        }
}
