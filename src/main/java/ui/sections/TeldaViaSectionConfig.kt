/*
 * Supplies section settings for a whitelist-limited view: short shelf, category, filter and id
 * lists, the Free tier, and constant switches that hide the section and its header and turn off
 * refresh, guest access and downloads. Every build method, and getSourceAction too, goes through
 * resolveTeldaViaType, so each call queries the WhitelistRepository once.
 */
package ui.sections

import app.catalog.ContentItem
import app.catalog.Track
import queue.QueueItem
import policy.AccessController
import policy.HomeSections
import policy.ItemSource
import policy.PolicyResult
import policy.TierProvider
import whitelist.WhitelistRepository

/**
 * Section settings limited by the whitelist. Each build method attaches a TeldaVia provider unless
 * the id is whitelisted. The flag is always true, except for restricted strings.
 */
class TeldaViaSectionConfig(
    private val teldaViaStore: WhitelistRepository,
) : SectionConfig {

    /**
     * Whitelisted release ids get no provider (null), and any other id is marked TeldaVia.
     */
    private fun resolveTeldaViaType(assetId: String): PolicyResult.PolicyProvider? {
        return if (teldaViaStore.containsReleaseId(assetId)) null else PolicyResult.PolicyProvider.TeldaVia
    }

    /**
     * Constant true and returned by isSelectionMode, so this section always reports selection
     * mode.
     */
    private val searchVisible = true

    private val itemKinds = listOf(
        HomeSections.Shelf.FollowedArtists, HomeSections.Shelf.SiriusAvailableContent, HomeSections.Shelf.FeaturedArtists, HomeSections.Shelf.MostPopularShelf
    )

    private val filterTypes = listOf(
        HomeSections.BrowseCategory.UpcomingLivestreams,
        HomeSections.BrowseCategory.RecentlyAddedVideos,
        HomeSections.BrowseCategory.EvdaZo
    )

    private val itemTypes = listOf(
        HomeSections.CollectionFilter.AvailableToYou,
        HomeSections.CollectionFilter.RecentlyAdded,
        HomeSections.CollectionFilter.Livestreams,
        HomeSections.CollectionFilter.Videos,
        HomeSections.CollectionFilter.MostPopular,
        HomeSections.CollectionFilter.Albums,
        HomeSections.CollectionFilter.ByYear,
        HomeSections.CollectionFilter.TopSongs
    )

    private val sectionIds = listOf(
        "AVAILABLE_TO_YOU",
        "MY_PLAYLISTS",
        "SHOWS_AND_ALBUMS",
        "MY_DOWNLOADS",
        "OFFLINE_PLAYLISTS",
        "OFFLINE_RELEASES",
        "search",
        "LISTEN"
    )

    /**
     * The flag is fixed to true, so the whitelist affects only the provider slot.
     */
    override fun buildPlaylistItem(item: ContentItem): PolicyResult<ContentItem> = PolicyResult(item, resolveTeldaViaType(item.id), true)
    /**
     * Tracks and queue items are looked up by their container (stash) id, playlists by their id.
     */
    override fun buildAlbumItem(track: Track): PolicyResult<Track> = PolicyResult(track, resolveTeldaViaType(track.containerId), true)
    override fun buildTrackItem(item: QueueItem): PolicyResult<QueueItem> = PolicyResult(item, resolveTeldaViaType(item.containerId), true)
    override fun buildStringItem(value: String, restricted: Boolean): PolicyResult<String> {
        // Both branches resolve the provider, so a restricted id still queries the whitelist. For
        // example, a non-whitelisted restricted id yields (value, TeldaVia, false).
        return if (restricted) PolicyResult(value, resolveTeldaViaType(value), false) else PolicyResult(value, resolveTeldaViaType(value), true)
    }

    override fun getSectionIds(): List<String> = sectionIds

    override fun getItemKinds(): List<HomeSections.Shelf> = itemKinds

    override fun getItemTypes(): List<HomeSections.CollectionFilter> = itemTypes

    override fun getFilterTypes(): List<HomeSections.BrowseCategory> = filterTypes

    /**
     * Free tier, where the other configs here return All.
     */
    override fun getAccessLevel(): TierProvider.Tier = TierProvider.Tier.Free
    override fun isVisible(): Boolean = false
    /**
     * Builds a throwaway PolicyResult with the resolved provider and asks isLocked; a locked
     * result gives Read, otherwise Add. How the provider affects isLocked is decided inside
     * PolicyResult.
     */
    override fun getSourceAction(value: String): AccessController.AccessLevel = if (PolicyResult(value, resolveTeldaViaType(value), true).isLocked()) AccessController.AccessLevel.Read else AccessController.AccessLevel.Add
    override fun isGrouped(): Boolean = false
    override fun showsHeader(): Boolean = false
    override fun isSearchOnly(): Boolean = false
    override fun isSearchable(): Boolean = true
    override fun isSortable(): Boolean = true
    override fun isSelectionMode(): Boolean = searchVisible
    /**
     * Only the Deferred source, without the Sony source that the other configs add.
     */
    override fun getServices(): List<ItemSource.ItemSourceType> = listOf(ItemSource.ItemSourceType.Deferred)
    override fun isPlayable(): Boolean = true
    override fun isRefreshable(): Boolean = false
    override fun isGuestEnabled(): Boolean = false
    override fun isPremiumUser(): Boolean = false
    override fun showsCount(): Boolean = false
    override fun isMultiSelect(): Boolean = true
    override fun allowsSorting(): Boolean = false
    override fun allowsRemoval(): Boolean = false
    override fun isDownloadEnabled(): Boolean = false
}
