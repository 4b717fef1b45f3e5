package app.download

import app.catalog.ContentItem
import app.playlist.UserStashRepository
import app.preferences.AudioQuality
import app.preferences.DownloadSettingsStorage
import dagger.Lazy
import purchase.PurchaseChecker
import subscription.SubscriptionProvider

/**
 * What the signed-in user may play and keep: items bought into the stash, the subscription, and
 * the download quality that goes with it. An id counts as bought when the stash holds it, whether
 * it is a container's or an artist's.
 */
class ProviderAvailability(
    private val stashRepository: Lazy<UserStashRepository>,
    private val subscriptionProvider: Lazy<SubscriptionProvider>,
    private val downloadSettingsStorage: Lazy<DownloadSettingsStorage>
) : PurchaseChecker {

    override fun isPurchased(containerId: String): Boolean =
        stashRepository.get().containsStashId(containerId)

    /** A subscriber may play any id, as [isPlayable] lets a subscriber play any item; others only what is in their stash. */
    fun isDownloaded(artistId: String): Boolean =
        subscriptionProvider.get().subscription?.isSubscribed == true || isPurchased(artistId)

    /** A download asks for the chosen download quality (Standard, Hi-Res); a stream leaves it to the server. */
    override fun findIndex(index: Int, isDownloading: Boolean): Int =
        if (isDownloading) index + defaultQuality.ordinal else -1

    /** A subscriber plays everything; others only what is in their stash. */
    fun isPlayable(item: ContentItem): Boolean =
        subscriptionProvider.get().subscription?.isSubscribed == true || stashRepository.get().isStashed(item)

    /** Hi-res downloads need a subscription that streams high quality. */
    val defaultQuality: AudioQuality
        get() = downloadSettingsStorage.get().resolveQuality(
            subscriptionProvider.get().subscription?.canStreamHighQuality() == true
        )
}
