/*
 * Resolves a video-on-demand MediaItem from a player config carried in the bundle. It fetches the
 * container's details, asks the show service for a stream link using the container and the current
 * subscription, and then builds metadata from the container and the config. Built items are cached
 * by container id, so currentItem can answer synchronously for the same bundle once a load has
 * succeeded. A missing config, a missing container id, a failed container fetch or an empty stream
 * link each throw rather than return an item.
 */
package app.video.load

import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import app.api2.ContainerApi
import app.core.getParcelableCompat
import app.playback.model.PlaybackItem
import app.playback3.enableVideo
import app.playback3.setArtistId
import app.playback3.setAvailableForSubs
import app.playback3.setBusinessModel
import app.playback3.setChaptersHolder
import app.playback3.setContainerId
import app.playback3.setDateCreated
import app.playback3.setDuration
import app.playback3.setPathData
import app.playback3.setPerformanceDate
import app.playback3.setPlaybackSourceData
import app.playback3.setSection
import app.playback3.setSkuId
import app.playback3.setTab
import app.playback3.setVenueCity
import app.playback3.setVenueName
import app.playback3.setVenueState
import app.playback3.setVideoOrigin
import app.playback3.setVideoQuality
import app.playback3.setVideoType
import app.preferences.UserPreferences
import queue.QueueItem
import subscription.SubscriptionProvider
import app.util5.DateFormatter
import app.util5.DurationFormatter
import app.video.source.MediaSourceFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import net.bravatec.livephish.backend.apimodel.containers.ContainerLong
import net.bravatec.livephish.playback.error.EmptyStreamLinkException
import playback.telemetry2.StreamType
import request.getOrNull
import request.getOrThrow
import shows.ShowService
import video.player2.ChapterContainer
import video.player2.VideoChapter
import video.player2.VideoPlayerConfig
import video.util.streamTypeName

class SvodLoader(
    private val containerService: ContainerApi,
    private val streamService: ShowService,
    private val subscriptionProvider: SubscriptionProvider,
    private val sessionProvider: UserPreferences,
) : MediaSourceFactory {

    /**
     * Keyed by container id. A later load for the same id replaces the entry, and entries are
     * never removed.
     */
    private val cachedItems = hashMapOf<String, MediaItem>()

    override suspend fun load(bundle: Bundle): MediaItem {
        // The config must be stored under this key. requireNotNull throws IllegalArgumentException
        // with this message when it is absent.
        val config = requireNotNull(
            getParcelableCompat(bundle, "KEY_VIDEO_CONFIG", VideoPlayerConfig::class.java)
        ) {
            "Missing config"
        }
        val containerId = requireNotNull(config.containerId) {
            "Empty container id"
        }
        // getOrNull turns a failed request into null, and error then throws IllegalStateException
        // naming the container.
        val container = containerService.getContainerDetails(containerId, true).getOrNull()
            ?: error("Failed to load container $containerId")
        val subscription = subscriptionProvider.getSubscription()
        // This needs both the container's support and a subscription allowed to stream high
        // quality. The same test later picks the Sony360 quality in buildMediaItem.
        val isSony360 = container.hasSony360VOD && subscription.canStreamHighQuality()
        val safeImprint = subscription.legacyId ?: ""
        val safeSubsClubId = subscription.costPlanAccessList ?: ""
        val userId = sessionProvider.userId
        // The lookup receives the container id, its sku, the user id, the subscription's ids and
        // its start and end datestamps.
        val response = streamService.searchShowsRange(
            artist = containerId,
            venue = container.svodSkuId,
            city = userId,
            country = safeImprint,
            state = safeSubsClubId,
            startDate = subscription.startDatestamp,
            endDate = subscription.endDatestamp,
            ascending = isSony360,
        )
        // getOrThrow propagates a failed request. A null body or an empty link then ends in
        // EmptyStreamLinkException, which names the container and sku.
        val streamLink = response.getOrThrow()?.streamLink
        if (streamLink.isNullOrEmpty()) {
            throw EmptyStreamLinkException("Failed to load video $containerId, sku: ${container.svodSkuId}")
        }
        // The cache is written only after a successful build, so a failed load leaves any earlier
        // item for that id in place.
        return buildMediaItem(config, container, streamLink)
            .also {
                cachedItems[containerId] = it
            }
    }

    /**
     * Reads the same key as load, but returns null instead of throwing when the config, its id or
     * the cached entry is missing.
     */
    override fun currentItem(bundle: Bundle): MediaItem? {
        val config = getParcelableCompat(bundle, "KEY_VIDEO_CONFIG", VideoPlayerConfig::class.java)
        return config?.containerId?.let { cachedItems[it] }
    }


    private fun buildMediaItem(
        config: VideoPlayerConfig,
        container: ContainerLong,
        streamLink: String,
    ): MediaItem {
        // Artwork stays null when the container has no picture or url. Otherwise the path is
        // appended to a fixed host.
        val artworkUri = container.pic?.url?.let { "https://cdn.example" + it }
        val chapters = container.videoChapters
            .map { VideoChapter(it.chapterName, it.millis.toLong()) }
            .toList()
        // The subscription is read again here rather than passed in from load, and it decides both
        // the access level and the Sony360 case.
        val subscription = subscriptionProvider.getSubscription()
        val accessLevel = if (subscription.isSubscribed) QueueItem.AccessLevel.Subscription else QueueItem.AccessLevel.Free
        // Cases are tried in order. For example, a container with no Sony360 support but with HD
        // format gets Hd, even for a high-quality subscriber.
        val quality = when {
            container.hasSony360VOD && subscription.canStreamHighQuality() -> PlaybackItem.AudioQuality.Sony360
            container.hasHdFormat() -> PlaybackItem.AudioQuality.Hd
            else -> PlaybackItem.AudioQuality.Sd
        }
        val mediaDateStr = DateFormatter.formatDate(container.date)
        val mediaArtist = container.artistName
        val mediaTo = listOf(
            mediaDateStr,
            container.venueName,
            container.venueCity,
            container.venueState,
        )
        // The title joins the formatted date with the venue name, city and state. If the joined
        // text is empty, the container title is used instead.
        val mediaTitle = DurationFormatter.joinParts(mediaTo).ifEmpty {
            container.containerTitle
        }
        // Container duration is in seconds and is scaled to milliseconds, so 5400 becomes
        // 5,400,000. Tab and section come from the config's playback source and are null when it
        // has none.
        val mediaMetadata = MediaMetadata.Builder()
            .setArtist(mediaArtist)
            .setTitle(mediaTitle)
            .setDisplayTitle(mediaTitle)
            .setArtworkUri(artworkUri?.let { Uri.parse(artworkUri) })
            .build()
            .enableVideo()
            .setContainerId(container.containerID)
            .setAvailableForSubs(container.isInSubscriptionProgram)
            .setVenueName(container.venueName)
            .setVenueCity(container.venueCity)
            .setVenueState(container.venueState)
            .setArtistId(container.artistID)
            .setPerformanceDate(container.date)
            .setDateCreated(DateFormatter.parseDate(container.dateCreated))
            .setDuration(container.duration * DateUtils.SECOND_IN_MILLIS)
            .setSkuId(container.svodSkuId)
            .setVideoType(streamTypeName(StreamType.VideoOnDemand))
            .setVideoQuality(quality)
            .setBusinessModel(accessLevel)
            .setPlaybackSourceData(config.playbackSource)
            .setPathData(config.pathData)
            .setVideoOrigin(config.videoOrigin)
            .setTab(config.playbackSource?.page)
            .setSection(config.playbackSource?.section)
            .setChaptersHolder(ChapterContainer(chapters))
        // The stream link is the item's URI, while the cache key is the container id.
        return MediaItem.Builder()
            .setUri(streamLink)
            .setMediaMetadata(mediaMetadata)
            .build()
    }

}
