/*
 * Resolves the URI an ExoPlayer MediaItem should stream from. A track whose DAO row is marked
 * Loaded plays from the URI stored in its download request. Otherwise three access checks run in a
 * fixed order: an active subscription on a track available for subscribers, the access controller
 * allowing the container id, then the item matcher accepting the label and container id. Each
 * branch queries ShowService with user preference and subscription fields, and passes the response
 * to the inherited resolveUri. When no check passes, the base class's failResolution decides the
 * outcome.
 */
package app.playback.streaming

import android.net.Uri
import subscription.SubscriptionProvider
import app.api2.AccessController
import app.dao.TrackDao
import app.db.model.OfflineState
import app.di.DownloadManager
import app.di.DownloadManagerFactory
import app.download.DeviceIdProvider
import app.playback3.getContainerId
import app.playback3.getTrackLabel
import app.playback3.isAvailableForSubs
import app.playlist.ItemMatcher
import app.preferences.UserPreferences
import purchase.PurchaseChecker
import app.subscription2.Subscription
import com.google.android.exoplayer2.MediaItem
import shows.ShowService

class DefaultStreamLinkProvider(
    purchaseChecker: PurchaseChecker,
    private val trackDao: TrackDao,
    private val downloadManagerFactory: DownloadManagerFactory,
    private val itemMatcher: ItemMatcher,
    private val userPreferences: UserPreferences,
    private val deviceIdProvider: DeviceIdProvider,
    private val subscriptionProvider: SubscriptionProvider,
    private val accessController: AccessController,
    private val showService: ShowService
) : BaseStreamLinkProvider(purchaseChecker) {
    /**
     * Player requests always pass false, so every service call made for playback gets ascending =
     * false and selectTrackIndex(false) as its limit.
     */
    override suspend fun fetchStreamUri(mediaItem: MediaItem): Uri = provideStreamLink(mediaItem, false)

    // A downloaded track plays from its local copy; otherwise the first matching access path is used.
    suspend fun provideStreamLink(
        mediaItem: MediaItem,
        isBeingDownloaded: Boolean
    ): Uri {
        val mediaMetadata = mediaItem.mediaMetadata
        val mediaId = mediaItem.mediaId
        val trackLabel = mediaMetadata.getTrackLabel()
        val containerId = mediaMetadata.getContainerId()
        val isAvailableForSubs = mediaMetadata.isAvailableForSubs()

        // This runs before any access rule, so a loaded download returns its local URI without the
        // subscription being checked.
        val isTrackDownloaded = isDownloaded(mediaId)

        // Branch order matters: a subscriber whose track is available for subscribers takes the
        // paid path even when the access controller would also allow the container.
        return if (!isTrackDownloaded) {
            when {
                isSubscriptionActive(isAvailableForSubs) ->
                    getPaidMediaUrl(mediaItem, isBeingDownloaded)

                isAvailableOffline(containerId) ->
                    getFreeMediaUrl(mediaItem, isBeingDownloaded)

                // Reached only when both earlier checks fail; the matcher receives the possibly
                // null track label.
                isFormatSupported(trackLabel, containerId) ->
                    getStashMediaUrl(mediaItem, isBeingDownloaded)

                else -> failResolution(mediaItem, isBeingDownloaded)
            }
        } else {
            // The same mediaId keys both the DAO lookup and the download index.
            getDownloadedMediaUrl(mediaId)
        }
    }

    // ─────────────────────────────────────────────
    // Utility Access
    // ─────────────────────────────────────────────

    private val downloadIndex: DownloadManager
        get() = downloadManagerFactory.controller

    /**
     * A missing download or request yields Uri.EMPTY rather than null, even though the DAO
     * reported the track as loaded.
     */
    private suspend fun getDownloadedMediaUrl(identifier: String): Uri =
        downloadIndex.getDownload(identifier)?.request?.uri ?: Uri.EMPTY

    /**
     * Every call reads the subscription from the provider again; the URL builders call it once for
     * each field they need.
     */
    private fun getPlayerConfig(): Subscription = subscriptionProvider.getSubscription()

    /**
     * A missing track row, or any offline state other than Loaded, counts as not downloaded.
     */
    private suspend fun isDownloaded(identifier: String): Boolean =
        trackDao.getTrackById(identifier)?.offlineState == OfflineState.Loaded

    private fun isAvailableOffline(showId: String): Boolean =
        accessController.isAllowed(showId)

    private fun isFormatSupported(title: String?, showId: String): Boolean =
        itemMatcher.matches(title, showId)

    /**
     * Both must hold: an active subscription does not help a track whose metadata says it is
     * unavailable for subscribers.
     */
    private fun isSubscriptionActive(isTrackAvailable: Boolean): Boolean =
        subscriptionProvider.getSubscription().isSubscribed && isTrackAvailable

    // ─────────────────────────────────────────────
    // Media URI Construction
    // ─────────────────────────────────────────────

    private suspend fun getFreeMediaUrl(mediaItem: MediaItem, isBeingDownloaded: Boolean): Uri {
        val identifier = mediaItem.mediaId
        val userName = userPreferences.getTitle()
        val startDate = getPlayerConfig().startDateSeconds
        val endDate = getPlayerConfig().endDatestampValue
        // The index comes from the base class and is sent as the query limit, while
        // isBeingDownloaded also sets ascending.
        val trackIndex = selectTrackIndex(isBeingDownloaded)

        val response = showService.getShowsByDate(
            artistId = identifier,
            venueId = userName,
            startDate = startDate,
            endDate = endDate,
            limit = trackIndex,
            ascending = isBeingDownloaded
        )

        // All three builders hand their response and flags to the same inherited resolver.
        return resolveUri(response, mediaItem, isBeingDownloaded)
    }

    private suspend fun getPaidMediaUrl(mediaItem: MediaItem, isBeingDownloaded: Boolean): Uri {
        val identifier = mediaItem.mediaId
        val userName = userPreferences.getTitle()
        // orEmpty replaces a null value with an empty one, so the search never receives null for
        // these fields.
        val siteId = getPlayerConfig().legacyId.orEmpty()
        val market = getPlayerConfig().costPlanAccessList.orEmpty()
        val startDate = getPlayerConfig().startDateSeconds
        val endDate = getPlayerConfig().endDatestampValue
        val trackIndex = selectTrackIndex(isBeingDownloaded)

        val response = showService.searchShowsByDateRange(
            artist = identifier,
            venue = userName,
            city = siteId,
            country = market,
            startDate = startDate,
            endDate = endDate,
            limit = trackIndex,
            ascending = isBeingDownloaded
        )

        return resolveUri(response, mediaItem, isBeingDownloaded)
    }

    private suspend fun getStashMediaUrl(mediaItem: MediaItem, isBeingDownloaded: Boolean): Uri {
        val identifier = mediaItem.mediaId
        val userName = userPreferences.getTitle()
        val password = userPreferences.getSubtitle()
        // This path alone sends the device id along with both user preference values.
        val deviceId = deviceIdProvider.getDeviceId()
        val trackIndex = selectTrackIndex(isBeingDownloaded)

        val response = showService.getShowsByArtist(
            artistId = identifier,
            venue = userName,
            year = password,
            country = deviceId,
            limit = trackIndex,
            ascending = isBeingDownloaded
        )

        return resolveUri(response, mediaItem, isBeingDownloaded)
    }
}
