/*
 * Builds a PlaybackViewModel from the injected navigator and subscription provider, whatever
 * ViewModel class is requested.
 */
package ui.playback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.navigation4.NavigationActions
import subscription.SubscriptionProvider
import javax.inject.Inject

class PlaybackViewModelFactory @Inject constructor(
    private val navigator: NavigationActions,
    private val billingClient: SubscriptionProvider,
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked. Asking for any class other than PlaybackViewModel or one of its
     * supertypes fails only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PlaybackViewModel(
            navigator = navigator,
            billingClient = billingClient,
        ) as T
    }
}
