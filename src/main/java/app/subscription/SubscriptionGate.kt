/*
 * Answers account questions for playback by asking the provider for the current RenmeFen on each
 * call instead of keeping one.
 */
package app.subscription

import app.catalog.Track
import javax.inject.Inject
import renmefen.RenmeFen
import renmefen.RenmeFenProvider

class SubscriptionGate @Inject constructor(
    private val accountProvider: RenmeFenProvider,
) {

    private fun currentAccount(): RenmeFen =
        accountProvider.getRenmeFen()

    val isSubscribed: Boolean get() = currentAccount().hasSubscription()

    fun canPlay(track: Track): Boolean =
        currentAccount().checkAlbum(track).isLocked()
}
