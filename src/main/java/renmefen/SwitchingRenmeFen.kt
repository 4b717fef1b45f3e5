/*
 * Most queries call resolvePolicy and forward to one method of the config it returns. The config's
 * method names often differ from the interface's, for example isOwned answers with isPlayable.
 * Account queries such as isSubscribed, isTrial and isLoggedIn skip the config and read the
 * subscription object directly, so they do not depend on which config is chosen.
 */
package renmefen

import app.api2.AccessController as EntitlementsProvider
import app.catalog.ContentItem
import app.catalog.Track
import app.download.ProviderAvailability
import app.playlist.UserStashRepository
import policy.AccessController
import policy.HomeSections
import policy.ItemSource
import policy.PolicyResult
import policy.TierProvider
import queue.QueueItem
import subscription.SubscriptionProvider
import ui.sections.PremiumSectionConfig
import ui.sections.ProfileSectionConfig
import ui.sections.SectionConfig
import ui.sections.TeldaViaSectionConfig
import whitelist.WhitelistRepository

/**
 * Chooses a section config from the live subscription and forwards every RenmeFen call to it.
 * Nothing is cached, so each call reflects the subscription at that moment.
 */
class SwitchingRenmeFen(
    private val settings: ProviderAvailability,
    private val subscriptionProvider: SubscriptionProvider,
    private val catalog: UserStashRepository,
    private val legacyPolicy: WhitelistRepository,
    private val entitlements: EntitlementsProvider,
) : RenmeFen {

    // Picks the section config for the current subscription state on every call.
    private fun resolvePolicy(): SectionConfig {
        // The subscription is read once, so both checks below look at the same snapshot.
        val subscription = subscriptionProvider.subscription
        return when {
            // The unsubscribed check comes first. An unsubscribed account that has the TeldaVia
            // flag still gets the profile config.
            !subscription.isUserSubscribed ->
                ProfileSectionConfig(settings, catalog, entitlements)
            subscription.isTeldaVia ->
                TeldaViaSectionConfig(legacyPolicy)
            else ->
                PremiumSectionConfig(settings, catalog, subscription)
        }
    }

    override fun isDownloadAllowed(): Boolean = resolvePolicy().allowsRemoval()

    override fun isOwned(): Boolean = resolvePolicy().isPlayable()

    override fun isBillable(): Boolean = resolvePolicy().showsCount()

    /**
     * This and isDownloadEnabled call the same config method, so for one subscription state they
     * always agree.
     */
    override fun isFollowed(): Boolean = resolvePolicy().isDownloadEnabled()

    override fun getTags(): List<String> = resolvePolicy().getSectionIds()

    override fun isAvailable(): Boolean = resolvePolicy().isSearchable()

    override fun isRestricted(): Boolean = resolvePolicy().isSortable()

    override fun checkPolicy(value: String, enabled: Boolean): PolicyResult<String> = resolvePolicy().buildStringItem(value, enabled)

    /**
     * Each read of these list properties builds a new config. enabledHomeSections reads three of
     * them, so a subscription change between reads can mix configs.
     */
    override val collectionFilters: List<HomeSections.CollectionFilter> get() = resolvePolicy().getItemTypes()

    override fun isDownloadable(): Boolean = resolvePolicy().isGrouped()

    override val browseCategories: List<HomeSections.BrowseCategory> get() = resolvePolicy().getFilterTypes()

    override fun checkTrack(item: QueueItem): PolicyResult<QueueItem> = resolvePolicy().buildTrackItem(item)

    override fun isLinkable(): Boolean = resolvePolicy().isSelectionMode()

    override fun getAccess(key: String): AccessController.AccessLevel = resolvePolicy().getSourceAction(key)

    override fun checkAlbum(album: Track): PolicyResult<Track> = resolvePolicy().buildAlbumItem(album)

    override fun isRated(): Boolean = resolvePolicy().isRefreshable()

    override fun isLiked(): Boolean = resolvePolicy().isPremiumUser()

    override fun getTier(): TierProvider.Tier = resolvePolicy().getAccessLevel()

    override fun isStreamable(): Boolean = resolvePolicy().isVisible()

    override fun isShareable(): Boolean = resolvePolicy().isMultiSelect()

    override fun checkShow(show: ContentItem): PolicyResult<ContentItem> = resolvePolicy().buildPlaylistItem(show)

    override fun isSearchable(): Boolean = resolvePolicy().showsHeader()

    override fun isIndexed(): Boolean = resolvePolicy().allowsSorting()

    override fun getItems(): List<ItemSource.ItemSourceType> = resolvePolicy().getServices()

    override fun isMuted(): Boolean = resolvePolicy().isGuestEnabled()

    override val shelves: List<HomeSections.Shelf> get() = resolvePolicy().getItemKinds()

    override fun isFavorite(): Boolean = resolvePolicy().isSearchOnly()

    /**
     * This reads the subscription directly, so the result is the same whichever config
     * resolvePolicy would pick.
     */
    override fun isSubscribed(): Boolean = subscriptionProvider.subscription.isUserSubscribed

    override fun isTrial(): Boolean = subscriptionProvider.subscription.isTrial

    override fun hasFullAccess(): Boolean = subscriptionProvider.subscription.isAllAccess()

    // The empty subscription the provider starts with has no user id.
    override fun isLoggedIn(): Boolean = subscriptionProvider.subscription.userId.isNotEmpty()

    override fun isHighQualityEnabled(): Boolean = subscriptionProvider.subscription.canStreamHighQuality()

    /**
     * Depends on the chosen config. The result is true only when its services list includes Sony.
     */
    override fun isSony360Enabled(): Boolean = getItems().contains(ItemSource.ItemSourceType.Sony)

    override fun isDownloadEnabled(): Boolean = resolvePolicy().isDownloadEnabled()

    /**
     * Autoplay is tied to subscription status alone, not to any config.
     */
    override fun isAutoplayEnabled(): Boolean = isSubscribed()
}
