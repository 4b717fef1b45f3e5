package app.core

import android.content.Context
import app.api2.AccessController
import app.playlist.UserStashRepository
import queue.QueueItem
import subscription.SubscriptionProvider

/**
 * Decides what a track's popup menu may offer (full-screen player and queue menus): an item is
 * open when the subscription or an explicit grant covers its show, or the show is in the user's
 * stash.
 */
class ImageLoader(
    context: Context,
    private val userStashRepository: UserStashRepository,
    private val subscriptionProvider: SubscriptionProvider,
    private val accessController: AccessController
) {
    /** What the full-screen player's menu may offer for its current item. */
    class Entitlement(
        private val enabled: Boolean,
        private val available: Boolean,
        private val artistAvailable: Boolean
    ) {
        fun isEnabled() = enabled
        fun isAvailable() = available
        fun isArtistAvailable() = artistAvailable
    }

    /** What the queue's track menu may offer. */
    data class MenuAccess(val canAddToPlaylist: Boolean, val isAvailable: Boolean, val hasArtist: Boolean)

    private val isSubscribed: Boolean
        get() = subscriptionProvider.subscription?.isSubscribed == true

    private fun canAccess(item: QueueItem): Boolean =
        accessController.canAccess(item.containerId) || userStashRepository.containsStashId(item.containerId)

    fun liveAudioAccess() = Entitlement(isSubscribed, isSubscribed, false)

    fun radioAccess() = Entitlement(isSubscribed, isSubscribed, true)

    fun trackAccess(item: QueueItem) = Entitlement(canAccess(item), isSubscribed, !item.artistId.isNullOrBlank())

    fun checkMenuAccess(track: QueueItem) = MenuAccess(canAccess(track), isSubscribed, !track.artistId.isNullOrBlank())
}
