/*
 * Hilt module that supplies the livestream details navigator to fragments. It wires the current
 * Fragment and shared services into DefaultLivestreamDetailsNavigator.
 */
package app.livestream.details

import androidx.fragment.app.Fragment
import app.analytics4.AnalyticsTracker
import app.hilt.fragment.DownloadDialogHelper
import app.playback.ui.Player
import navigation.Pathfinder
import subscription.SubscriptionProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import sharing.ShareService
import java.lang.ref.WeakReference

@Module
@InstallIn(dagger.hilt.android.components.FragmentComponent::class)
object LivestreamNavigatorProvider {
    /**
     * Fragment-scoped, so each fragment gets one navigator that is reused across all of its
     * injections.
     */
    @Provides
    @dagger.hilt.android.scopes.FragmentScoped
    fun newNavigator(
        fragment: Fragment,
        settings: SubscriptionProvider,
        analytics: AnalyticsTracker,
        player: Player,
        subscriptionHelper: Pathfinder,
        billingClient: ShareService,
        dialogLauncher: DownloadDialogHelper,
    ): LivestreamDetailsNavigator {
        // The fragment is wrapped in a WeakReference, so the navigator does not keep it from being
        // garbage collected.
        return DefaultLivestreamDetailsNavigator(
            WeakReference(fragment),
            settings,
            analytics,
            player,
            subscriptionHelper,
            billingClient,
            dialogLauncher,
        )
    }
}
