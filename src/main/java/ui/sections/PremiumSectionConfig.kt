/*
 * Supplies home section settings for a subscriber: fixed lists of shelves, browse categories,
 * collection filters and section ids, plus switches mostly set to constants. A few answers follow
 * the Subscription. Video availability decides premium status, string-item gating and where the
 * Videos filter sits, and high quality enables downloads. Each build method wraps an item in a
 * PolicyResult with no provider and a flag taken from ProviderAvailability or the stash
 * repository.
 */
package ui.sections

import app.catalog.ContentItem
import app.catalog.Track
import app.download.ProviderAvailability
import app.playlist.UserStashRepository
import queue.QueueItem
import app.subscription2.Subscription
import policy.AccessController
import policy.HomeSections
import policy.ItemSource
import policy.PolicyResult
import policy.TierProvider

class PremiumSectionConfig(
    private val prefs: ProviderAvailability,
    private val catalog: UserStashRepository,
    private val settings: Subscription,
) : SectionConfig {

    /**
     * Starts false and nothing in this class changes it, so isSelectionMode returns false.
     */
    private var collapsed = false

    private val types = listOf(
        HomeSections.Shelf.PromoBanner,
        HomeSections.Shelf.FollowedArtists,
        HomeSections.Shelf.NewFromFavorites,
        HomeSections.Shelf.ContinueListening,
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
     * Read once at construction, so the order is fixed for the instance. Videos appears exactly
     * once. With video available the list runs RecentlyAdded, Livestreams, Videos, MostPopular;
     * without it, Videos moves to just after Albums.
     */
    private val sections = listOfNotNull(
        HomeSections.CollectionFilter.RecentlyAdded,
        HomeSections.CollectionFilter.Livestreams,
        if (settings.isVideoAvailable) HomeSections.CollectionFilter.Videos else null,
        HomeSections.CollectionFilter.MostPopular,
        HomeSections.CollectionFilter.Albums,
        if (!settings.isVideoAvailable) HomeSections.CollectionFilter.Videos else null,
        HomeSections.CollectionFilter.ByYear,
        HomeSections.CollectionFilter.TopSongs,
        HomeSections.CollectionFilter.SimilarArtists,
    )

    private val sectionIds = listOf(
        "SHUFFLE_FAVORITES",
        "CONTINUE_LISTENING",
        "NEW_FROM_FAVORITES",
        "RECENTLY_ADDED",
        "MOST_POPULAR",
        "RECOMMENDED_SHOWS",
        "MY_PLAYLISTS",
        "PURCHASED",
        "SHOWS_AND_ALBUMS",
        "MY_DOWNLOADS",
        "OFFLINE_PLAYLISTS",
        "OFFLINE_RELEASES",
        "search",
        "LISTEN"
    )

    override fun allowsRemoval(): Boolean = false
    override fun isPlayable(): Boolean = true
    override fun showsCount(): Boolean = false
    override fun isDownloadEnabled(): Boolean = settings.isHighQuality
    override fun getSectionIds(): List<String> = sectionIds
    override fun isSearchable(): Boolean = true
    override fun isSortable(): Boolean = true

    override fun buildStringItem(value: String, restricted: Boolean): PolicyResult<String> {
        // Only a restricted string without video access is forced false. A restricted string with
        // video access still gets the download lookup: restricted=true and isVideoAvailable=true
        // returns isDownloaded(value).
        if (restricted && !settings.isVideoAvailable) {
            return PolicyResult(value, null, false)
        } else {
            val downloaded = prefs.isDownloaded(value)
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

    override fun isSelectionMode(): Boolean = collapsed

    override fun getSourceAction(value: String): AccessController.AccessLevel {
        return AccessController.AccessLevel.Add
    }

    override fun buildAlbumItem(track: Track): PolicyResult<Track> {
        // Track is passed to isVisibleItem as a QueueItem, so albums and queue items share one
        // visibility rule.
        val visible = isVisibleItem(track)
        return PolicyResult(track, null, visible)
    }

    override fun isRefreshable(): Boolean = true
    override fun isPremiumUser(): Boolean = settings.isVideoAvailable
    override fun getAccessLevel(): TierProvider.Tier = TierProvider.Tier.All
    override fun isVisible(): Boolean = true
    override fun isMultiSelect(): Boolean = true

    override fun buildPlaylistItem(item: ContentItem): PolicyResult<ContentItem> {
        // Playlists are checked with isPlayable rather than the stash lookups used for tracks.
        val playable = prefs.isPlayable(item)
        return PolicyResult(item, null, playable)
    }

    override fun showsHeader(): Boolean = true
    override fun allowsSorting(): Boolean = true
    override fun getServices(): List<ItemSource.ItemSourceType> = listOf(ItemSource.ItemSourceType.Sony, ItemSource.ItemSourceType.Deferred)
    override fun isGuestEnabled(): Boolean = true
    override fun getItemKinds(): List<HomeSections.Shelf> = types
    override fun isSearchOnly(): Boolean = false

    /**
     * True when any one holds: the item is Purchased, its non-empty title is in the stash catalog,
     * or its container id is. Evaluation short-circuits, so purchased items never reach the
     * catalog, and a null or empty title skips the title lookup.
     */
    private fun isVisibleItem(track: QueueItem): Boolean {
        val title = track.title
        return track.businessModel == QueueItem.AccessLevel.Purchased ||
               (title != null && title.isNotEmpty() && catalog.containsTitle(title)) ||
               catalog.containsStashId(track.containerId)
    }
}
