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
     * Strategy-derived fields take precedence here. restriction and price are always null.
     * isExclusive mirrors isOnSale. When on sale, the date text is formatted from strategy.date;
     * otherwise strategy.dateText is used as is.
     */
    fun toModel(livestream: LivestreamData, strategy: LivestreamStrategy): EventData = EventData(
        id = livestream.idValue,
        skuId = livestream.skuIdValue,
        artistId = livestream.artistIdValue,
        artistName = livestream.artistNameValue,
        artworkUrl = livestream.artworkUrlValue,
        venueName = livestream.venueNameValue,
        location = NonBlankJoiner.joinNonBlank(listOf(livestream.venueCityValue, livestream.venueStateValue)),
        dateText = if (livestream.isOnSale) DateFormatter.formatDate(strategy.date) else strategy.dateText,
        startDate = livestream.startDateValue,
        endDate = livestream.endDateValue,
        isOwned = strategy.isOwned,
        isExclusive = livestream.isOnSale,
        hasAudio = strategy.isPlayable,
        isLocked = strategy.isLocked,
        restriction = null,
        downloadState = strategy.toDownloadState(),
        price = null,
        status = strategy.status,
        nextAction = strategy.action,
        typeValue = livestream.typeValue,
        freeVideoUrl = livestream.freeVideoUrlValue,
        availableActionValue = livestream.availableActionValue,
        isPreorderedValue = livestream.isPreorderedValue,
    )

    /** Maps the strategy's restriction to a [Restriction], or null when it has no time limit. */
    fun LivestreamStrategy.toDownloadState(): Restriction? = when (val restriction = restriction) {
        is LivestreamStrategy.Restriction.AvailableFor -> Restriction.RestrictionFor(restriction.hours)
        is LivestreamStrategy.Restriction.AvailableUntil -> Restriction.RestrictionUntil(restriction.date)
        // Restricted and NoRestriction both give null, so callers cannot tell them apart from this
        // result.
        LivestreamStrategy.Restriction.Restricted, LivestreamStrategy.Restriction.NoRestriction -> null
    }

    /**
     * containerId falls back to an empty string when the show has no id, and the flag lookups then
     * run with "". The returned id stays nullable.
     */
    fun toDetails(flags: FeatureFlags, show: Show): VideoData {
        val containerId = show.id.orEmpty()
        val id = show.id
        val title = show.title
        val artistId = show.artistId
        val artistName = show.artistName
        val artworkUrl = show.coverUrl
        val isEvent = show.isLive
        // Non-live shows use their title in place of a venue name.
        val venueName = if (isEvent) show.liveVenueName else show.title
        val venueCity = show.venueCity
        val venueState = show.venueState
        // Location is built only for live events and is empty otherwise. Only the state is trimmed
        // before the non-blank parts are joined.
        val location = if (isEvent) {
            NonBlankJoiner.joinNonBlank(listOf(show.venueCity, show.venueState?.trim()))
        } else {
            ""
        }
        // Live shows keep their raw date text, while other shows have it reformatted.
        val dateText = if (isEvent) show.dateText else DateFormatter.formatDateText(show.dateText)
        val date = DateFormatter.parseDate(show.dateString)
        // The result's isExclusive holds this value, not show.isExclusive. Exclusive shows need
        // autoplay enabled, other shows need a subscription, and both need the container to be
        // available.
        val canPlay = if (show.isExclusive) {
            flags.isAutoplayEnabled && flags.isAvailable(containerId)
        } else {
            flags.isSubscribed && flags.isAvailable(containerId)
        }
        val isPlayable = flags.isPlayable(containerId)
        val canPlayVideo = flags.canPlayVideo(show)

        return VideoData(
            id = id,
            title = title,
            artistId = artistId,
            artistName = artistName,
            artworkUrl = artworkUrl,
            venueName = venueName,
            city = venueCity,
            state = venueState,
            location = location,
            dateText = dateText,
            date = date,
            isExclusive = canPlay,
            isEvent = isEvent,
            hasAudio = isPlayable,
            hasVideo = canPlayVideo,
        )
    }
}
