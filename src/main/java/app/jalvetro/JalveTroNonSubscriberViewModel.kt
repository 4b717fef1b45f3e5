/*
 * Turns the events of the download settings screen into navigation for a user without a
 * subscription.
 */
package app.jalvetro

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.analytics5.AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPreviousScreen
import app.navigation4.NavigationActions
import net.bravatec.livephish.ui.activity.main.MainActivity

/**
 * Download settings for users without a subscription: the only action is to subscribe.
 */
class JalveTroNonSubscriberViewModel(
    application: Application,
    private val navigation: NavigationActions,
) : AndroidViewModel(application) {

    /**
     * Event has a single case, so the when below needs no else branch.
     */
    sealed class Event {
        data class Subscribe(val activity: MainActivity) : Event()
    }

    /**
     * Subscribe always opens the hi-res plans screen and records Settings as the screen the user
     * came from.
     */
    fun processEvent(event: Event) {
        when (event) {
            is Event.Subscribe -> navigation.showSubscriptionsHiResPlansScreen(SubscriptionPreviousScreen.Settings)
        }
    }
}
