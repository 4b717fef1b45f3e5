package app.video.load

import android.net.Uri
import android.os.Bundle
import app.api2.ContainerApi
import app.catalog.LiveStreamEvent
import app.core.getParcelableCompat
import app.playback.model.PlaybackItem
import app.playback3.enableLiveWebcast
import app.playback3.enableVideo
import app.playback3.enableWebcast
import app.playback3.setAvailableForSubs
import app.playback3.setArtistId
import app.playback3.setBusinessModel
import app.playback3.setChaptersHolder
import app.playback3.setContainerId
import app.playback3.setDateCreated
import app.playback3.setDuration
import app.playback3.setLivestreamType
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
import app.browse2.EventWindows
import app.playlist.VideoReleaseType
import app.playlist.WebcastRepository
import app.preferences.UserPreferences
import playback.telemetry2.StreamType
import video.player2.ChapterContainer
import video.player2.VideoChapter
import video.player2.VideoPlayerConfig
import video.util.streamTypeName
import shows.ShowService
import subscription.SubscriptionProvider
import request.getOrNull
import request.getOrThrow
import app.video.source.MediaSourceFactory
import queue.QueueItem
import net.bravatec.livephish.playback.error.EmptyStreamLinkException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Implements MediaSourceFactory for webcasts. It resolves the event, fetches a stream link and a
 * chapter list, and builds an ExoPlayer MediaItem with the event's details in its metadata and a
 * live offset.
 */
class LivestreamLoaderStrategy(
    private val subscriptionProvider: SubscriptionProvider,
    private val containerApi: ContainerApi,
    private val webcastRepository: WebcastRepository,
    private val showService: ShowService,
    private val settings: UserPreferences,
) : MediaSourceFactory {

    /**
     * Holds the last MediaItem built for each container id, so currentItem can answer without
     * network calls. A later load for the same id replaces the earlier entry.
     */
    private var cachedSources: MutableMap<String, MediaItem> = HashMap()

    /**
     * Runs on the IO dispatcher and throws IllegalArgumentException if the bundle lacks a config
     * or the config lacks a container id. It throws IllegalStateException when no webcast source
     * matches.
     */
    override suspend fun load(bundle: Bundle): MediaItem {
        return withContext(Dispatchers.IO) {
            val config = getParcelableCompat(
                bundle,
                "KEY_VIDEO_CONFIG",
                VideoPlayerConfig::class.java
            ) ?: throw IllegalArgumentException("Missing config")

            val containerId = config.containerId ?: throw IllegalArgumentException("Empty container id")

            // The config's webcast first, then the known webcasts, then the container from the API
            val webcast = config.webcast
                ?: webcastRepository.webcasts?.firstOrNull { it.id == containerId }
                ?: containerApi.getContainer(containerId).getOrNull()?.toWebcast()
                ?: error("Could not find webcast")

            // The stream link and the chapter list are fetched concurrently inside this scope. If
            // the URL request throws, the scope cancels the chapter job and the exception leaves
            // load.
            val videoUrlDeferred = async {
                // Subscription-only webcasts get their link from searchShows using the current
                // subscription. All others use getShowDetails.
                if (webcast.isSubscriptionStreamOnly) {
                    exclusiveStreamUrl(containerId, webcast.skuId)
                } else {
                    streamUrl(containerId, webcast.skuId)
                }
            }
            val chaptersDeferred = async {
                // A failed or empty chapter response gives an empty chapter list rather than an
                // error, so playback can go ahead without chapters.
                containerApi.getContainerTypes(webcast.id).getOrNull().orEmpty().map {
                    VideoChapter(
                        title = it.chapterName,
                        startTime = it.millis.toLong(),
                    )
                }.toList()
            }

            val videoUrl = videoUrlDeferred.await()
            val chapters = chaptersDeferred.await()

            val mediaSource = buildMediaSource(config, webcast, videoUrl, chapters)
            // The item is cached only after both awaits succeed. A failed load leaves any earlier
            // entry for this container untouched.
            cachedSources[containerId] = mediaSource
            mediaSource
        }
    }

    /**
     * Never loads anything. It returns null when the bundle has no config, the config has no
     * container id, or load has not yet finished for that id.
     */
    override fun currentItem(bundle: Bundle): MediaItem? {
        val config = getParcelableCompat(
            bundle,
            "KEY_VIDEO_CONFIG",
            VideoPlayerConfig::class.java
        ) ?: return null
        val containerId = config.containerId ?: return null
        return cachedSources[containerId]
    }

    private fun buildMediaSource(
        config: VideoPlayerConfig,
        webcast: LiveStreamEvent,
        url: String,
        chapters: List<VideoChapter>,
    ): MediaItem {
        // An exclusive-livestream release type forces Livestream even when the event is flagged as
        // VOD. Otherwise isVOD chooses VideoOnDemand.
        val videoReleaseType = VideoReleaseType.fromValue(webcast.localPath)
        val streamType = when {
            videoReleaseType == VideoReleaseType.ExclusiveLivestreams -> StreamType.Livestream
            webcast.isVOD -> StreamType.VideoOnDemand
            else -> StreamType.Livestream
        }
        // Checks run in order. A VOD that is also live is not "vod", so it falls through. It
        // becomes "recent" if the EventWindows check passes, else "live".
        val livestreamType = when {
            webcast.isVOD && !webcast.isWebcastLive -> "vod"
            EventWindows.isStartingWithin(webcast) -> "recent"
            else -> "live"
        }
        val videoQuality = if (webcast.isHd) {
            PlaybackItem.AudioQuality.Hd
        } else {
            PlaybackItem.AudioQuality.Sd
        }

        // Standard fields come from the ExoPlayer builder, and the extension setters then add
        // app-specific extras to the built metadata.
        val md = MediaMetadata.Builder()
            .setArtist(webcast.artist)
            .setTitle(webcast.displayLocation)
            .setDisplayTitle(webcast.displayLocation)
            .setArtworkUri(webcast.absoluteImageUrl?.let { Uri.parse(it) })
            .build()
            .enableVideo()
            .enableWebcast()
            .setContainerId(config.containerId)
            .setAvailableForSubs(webcast.isSubscriptionStreamOnly)
            .setDuration(webcast.duration * 1000L)
            .setVenueName(webcast.venueName)
            .setVenueCity(webcast.venueCity)
            .setVenueState(webcast.venueState)
            .setArtistId(webcast.artistId)
            .setDateCreated(webcast.createdDate)
            .setPerformanceDate(webcast.date)
            .setSkuId(webcast.skuId)
            .setVideoType(streamTypeName(streamType))
            .setLivestreamType(livestreamType)
            .setVideoQuality(videoQuality)
            .setBusinessModel(businessModel(webcast))
            .setVideoOrigin(config.videoOrigin)
            .setPlaybackSourceData(config.playbackSource)
            .setPathData(config.pathData)
            .setTab(config.playbackSource?.page)
            .setSection(config.playbackSource?.section)
            .setChaptersHolder(ChapterContainer(chapters))
            .apply {
                // Only live webcasts get the live-webcast flag, on top of the video and webcast
                // flags set for every item.
                if (webcast.isWebcastLive) {
                    enableLiveWebcast()
                }
            }

        // Asks the player to stay 35000 ms, that is 35 seconds, behind the live edge.
        val headers = MediaItem.LiveConfiguration.Builder().setTargetOffsetMs(35000L).build()
        return MediaItem.Builder()
            .setUri(url)
            .setMediaMetadata(md)
            .setLiveConfiguration(headers)
            .build()
    }

    /**
     * The free check comes first, so a webcast that is both free and subscription-only is reported
     * as Free. Anything neither free nor subscription-only counts as Purchased.
     */
    private fun businessModel(webcast: LiveStreamEvent): QueueItem.AccessLevel {
        return if (webcast.isFreeWebcast) {
            QueueItem.AccessLevel.Free
        } else if (webcast.isSubscriptionStreamOnly) {
            QueueItem.AccessLevel.Subscription
        } else {
            QueueItem.AccessLevel.Purchased
        }
    }

    /**
     * Reads the current subscription before searching, since its id, plan list and date range are
     * passed to the search. Request errors surface through getOrThrow.
     */
    private suspend fun exclusiveStreamUrl(containerId: String, skuId: String): String {
        val currentSubscription = subscriptionProvider.getSubscription()
        val streamLink = showService.searchShows(
            artist = containerId,
            venue = skuId,
            city = settings.getTitle(),
            country = currentSubscription.legacyId.orEmpty(),
            state = currentSubscription.costPlanAccessList.orEmpty(),
            startDate = currentSubscription.startDatestamp,
            endDate = currentSubscription.endDatestamp,
            limit = 2
        ).getOrThrow()?.streamLink

        // A null response and an empty link are both turned into EmptyStreamLinkException, with
        // the container and sku in the message.
        if (streamLink.isNullOrEmpty()) {
            throw EmptyStreamLinkException("Failed to load container $containerId, sku: $skuId")
        }

        return streamLink
    }

    /**
     * The lookup uses the container id, the sku, and the title and subtitle read from user
     * preferences. A missing or empty link throws the same exception as the subscription path.
     */
    private suspend fun streamUrl(containerId: String, skuId: String): String {
        val streamLink = showService.getShowDetails(
            artistId = containerId,
            showId = skuId,
            venueId = settings.getTitle(),
            date = settings.getSubtitle()
        ).getOrThrow()?.streamLink

        if (streamLink.isNullOrEmpty()) {
            throw EmptyStreamLinkException("Failed to load container $containerId, sku: $skuId")
        }

        return streamLink
    }
}
