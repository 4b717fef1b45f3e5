/*
 * Supplies section settings for a profile view: fixed shelf, category, filter and section-id
 * lists, and constant switches that allow removal and counts but turn off playback, downloads,
 * refresh, premium status and multi-select. Each build method wraps its item in a PolicyResult
 * with no provider. The flag comes from ProviderAvailability for strings and playlists, and from
 * the stash catalog and offline store for tracks and albums.
 */
package ui.sections

import app.catalog.ContentItem
import app.catalog.Track
import app.download.ProviderAvailability
import app.playlist.UserStashRepository
import queue.QueueItem
import policy.AccessController
import policy.HomeSections
import policy.ItemSource
import policy.PolicyResult
import policy.TierProvider

/**
 * offlineStore is an app.api2.AccessController, a different type from the imported
 * policy.AccessController that getSourceAction returns.
 */
class ProfileSectionConfig(
    private val favorites: ProviderAvailability,
    private val catalog: UserStashRepository,
    private val offlineStore: app.api2.AccessController,
) : SectionConfig {

    /**
     * Starts false and nothing in this class changes it, so isSelectionMode returns false.
     */
    private var isCollapsed = false

    private val types = listOf(
        HomeSections.Shelf.PromoBanner,
        HomeSections.Shelf.FollowedArtists,
        HomeSections.Shelf.NewFromFavorites,
        HomeSections.Shelf.ContinueListening,
        HomeSections.Shelf.WeeklyArchives,
        HomeSections.Shelf.BrimeRex,
        HomeSections.Shelf.RecentlyAddedShelf,
        HomeSections.Shelf.CalendarUpcomingLivestreams,
        HomeSections.Shelf.MostPopularShelf,
        HomeSections.Shelf.PromotedWrapper,
        HomeSections.Shelf.BriteNia1,
        HomeSections.Shelf.ArtistsYouMightLike,
        HomeSections.Shelf.BriteNia2,
        HomeSections.Shelf.TrendingForYou,
        HomeSections.Shelf.RecommendedShows,
        HomeSections.Shelf.FeaturedArtists,
    )

    private val filters = listOf(
        HomeSections.BrowseCategory.ExclusiveLivestreams,
        HomeSections.BrowseCategory.UpcomingLivestreams,
        HomeSections.BrowseCategory.RecentlyAddedVideos,
        HomeSections.BrowseCategory.EvdaZo,
        HomeSections.BrowseCategory.Sony360,
    )

    /**
     * Unlike the premium config, Videos sits at a fixed position and no filter depends on a
     * subscription.
     */
    private val sections = listOf(
        HomeSections.CollectionFilter.RecentlyAdded,
        HomeSections.CollectionFilter.Livestreams,
        HomeSections.CollectionFilter.Videos,
        HomeSections.CollectionFilter.MostPopular,
        HomeSections.CollectionFilter.Albums,
        HomeSections.CollectionFilter.ByYear,
        HomeSections.CollectionFilter.TopSongs,
        HomeSections.CollectionFilter.SimilarArtists,
    )

    private val sectionIds = listOf(
        "CONTINUE_LISTENING",
        "WEEKLY_ARCHIVES",
        "PURCHASED",
        "LISTEN"
    )

    override fun allowsRemoval(): Boolean = true
    override fun isPlayable(): Boolean = false
    override fun showsCount(): Boolean = true
    override fun isDownloadEnabled(): Boolean = false
    override fun getSectionIds(): List<String> = sectionIds
    override fun isSearchable(): Boolean = true
    override fun isSortable(): Boolean = false

    override fun buildStringItem(value: String, restricted: Boolean): PolicyResult<String> {
        // Any restricted string is forced false without a lookup; only unrestricted strings take
        // the isDownloaded result.
        if (restricted) {
            return PolicyResult(value, null, false)
        } else {
            val downloaded = favorites.isDownloaded(value)
            return PolicyResult(value, null, downloaded)
        }
    }

    override fun getItemTypes(): List<HomeSections.CollectionFilter> = sections
    override fun isGrouped(): Boolean = true
    override fun getFilterTypes(): List<HomeSections.BrowseCategory> = filters

    override fun buildTrackItem(item: QueueItem): PolicyResult<QueueItem> {
        val visible = isVisibleItem(item)
        return PolicyResult(item, null, visible)
    }

    override fun isSelectionMode(): Boolean = isCollapsed

    override fun getSourceAction(value: String): AccessController.AccessLevel {
        return AccessController.AccessLevel.Add
    }

    /**
     * Track is passed to isVisibleItem as a QueueItem, so albums and queue items share one
     * visibility rule.
     */
    override fun buildAlbumItem(track: Track): PolicyResult<Track> {
        val visible = isVisibleItem(track)
        return PolicyResult(track, null, visible)
    }

    override fun isRefreshable(): Boolean = false
    override fun isPremiumUser(): Boolean = false
    override fun getAccessLevel(): TierProvider.Tier = TierProvider.Tier.All
    override fun isVisible(): Boolean = true
    override fun isMultiSelect(): Boolean = false

    override fun buildPlaylistItem(item: ContentItem): PolicyResult<ContentItem> {
        // Playlists use ProviderAvailability.isPlayable, not the catalog checks.
        val playable = favorites.isPlayable(item)
        return PolicyResult(item, null, playable)
    }

    override fun showsHeader(): Boolean = true
    override fun allowsSorting(): Boolean = true
    override fun getServices(): List<ItemSource.ItemSourceType> = listOf(ItemSource.ItemSourceType.Sony, ItemSource.ItemSourceType.Deferred)
    override fun isGuestEnabled(): Boolean = true
    override fun getItemKinds(): List<HomeSections.Shelf> = types
    override fun isSearchOnly(): Boolean = false

    /**
     * Being Purchased is not enough here: the offline store must also allow the item's id. Failing
     * that, the item is visible when its non-empty title or its container id is in the stash
     * catalog, so a purchased but disallowed item can still pass through those lookups.
     */
    private fun isVisibleItem(track: QueueItem): Boolean {
        val title = track.title
        return (track.businessModel == QueueItem.AccessLevel.Purchased && offlineStore.isAllowed(track.id)) ||
               (title != null && title.isNotEmpty() && catalog.containsTitle(title)) ||
               catalog.containsStashId(track.containerId)
    }
}
