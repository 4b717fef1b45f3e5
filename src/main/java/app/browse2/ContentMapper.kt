/*
 * Converts livestream data and shows into the EventData and VideoData models used by controllers.
 * The object holds no state. toModel takes raw fields from LivestreamData and derives the rest
 * (ownership, playability, lock, status, action and restriction) from the LivestreamStrategy.
 * toDetails derives venue, date and play rights from the show and the FeatureFlags.
 */
package app.browse2

import app.livestream.LivestreamData
import app.offers.Restriction
import app.util5.DateFormatter
import livestream.watch.strategy.LivestreamStrategy
import ui.carousel.NonBlankJoiner
import video.player2.Show

/** Maps streaming content into controller models. */
internal object ContentMapper {

    /**
     * formattedStartDate depends on isOnSale. If it is true, the strategy's date goes through
     * DateFormatter. Otherwise the strategy supplies its own date text. webcast and stashItem are
     * always null in this mapping.
     */
    fun toModel(livestream: LivestreamData, strategy: LivestreamStrategy): EventData = EventData(
        id = livestream.idValue,
        skuId = livestream.skuIdValue,
        artistId = livestream.artistIdValue,
        artistName = livestream.artistNameValue,
        imageUrl = livestream.artworkUrlValue,
        venueName = livestream.venueNameValue,
        venueLocation = NonBlankJoiner.joinNonBlank(listOf(livestream.venueCityValue, livestream.venueStateValue)),
        formattedStartDate = if (livestream.isOnSale) DateFormatter.formatDate(strategy.date) else strategy.getDateText(),
        startDate = livestream.startDateValue,
        endDate = livestream.endDateValue,
        isLive = strategy.isOwned(),
        isRecent = livestream.isOnSale,
        canWatch = strategy.isPlayable(),
        canBuy = strategy.isLocked(),
        webcast = null,
        restriction = strategy.toDownloadState(),
        stashItem = null,
        status = strategy.status,
        livestreamPurchaseMode = strategy.getAction(),
        type = livestream.typeValue,
        url = livestream.freeVideoUrlValue,
        availableAction = livestream.availableActionValue,
        isPreordered = livestream.isPreorderedValue,
    )

    /** Maps the strategy's restriction to a [Restriction], or null when it has no time limit. */
    fun LivestreamStrategy.toDownloadState(): Restriction? = when (val restriction = getRestriction()) {
        is LivestreamStrategy.Restriction.AvailableFor -> Restriction.RestrictionFor(restriction.hours)
        is LivestreamStrategy.Restriction.AvailableUntil -> Restriction.RestrictionUntil(restriction.date)
        // Restricted and NoRestriction both give null, so a null result does not tell them apart.
        LivestreamStrategy.Restriction.Restricted, LivestreamStrategy.Restriction.NoRestriction -> null
    }

    fun toDetails(flags: FeatureFlags, show: Show): VideoData {
        // When show.id is null, containerId falls back to an empty string so the flag lookups
        // below still get a key. The model itself still receives the nullable id.
        val containerId = show.id.orEmpty()
        val id = show.id
        val title = show.title
        val artistId = show.artistId
        val artistName = show.fullTitle
        val artworkUrl = show.artworkUrl
        val isEvent = show.hasVenue
        // A show without a venue uses its title as the venue name.
        val venueName = if (isEvent) show.venueName else show.title
        val venueCity = show.venueCity
        val venueState = show.venueState
        // Only events get a location. The state is trimmed before joining and the city is not.
        // Non-events get an empty string.
        val location = if (isEvent) {
            NonBlankJoiner.joinNonBlank(listOf(show.venueCity, show.venueState?.trim()))
        } else {
            ""
        }
        // An event keeps its raw date string. Any other show has its date passed through
        // formatDateText.
        val dateText = if (isEvent) show.date else DateFormatter.formatDateText(show.date)
        val date = DateFormatter.parseDate(show.dateCreated)
        // A 360 show needs the autoplay flag and any other show needs a subscription, and both
        // also need isAvailable(containerId). For example, an available non-360 show with
        // isSubscribed false gives canPlay false.
        val canPlay = if (show.isSony360) {
            flags.isAutoplayEnabled && flags.isAvailable(containerId)
        } else {
            flags.isSubscribed && flags.isAvailable(containerId)
        }
        val isPlayable = flags.isPlayable(containerId)

        return VideoData(
            containerId = id,
            containerTitle = title,
            artistId = artistId,
            artistName = artistName,
            coverUrl = artworkUrl,
            venueName = venueName,
            venueCity = venueCity,
            venueState = venueState,
            venueLocation = location,
            date = dateText,
            dateCreated = date,
            canPlay = canPlay,
            isShow = isEvent,
            isLocked = isPlayable,
            isSony360 = show.isSony360,
        )
    }
}
