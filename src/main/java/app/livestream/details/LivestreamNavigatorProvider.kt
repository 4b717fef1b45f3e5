package app.livestream.details

import androidx.fragment.app.Fragment
import app.analytics4.AnalyticsTracker
import app.hilt.fragment.DownloadDialogHelper
import app.playback.ui.Player
import app.routing.Pathfinder
import app.subscription.SubscriptionProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import sharing.ShareService
import java.lang.ref.WeakReference

@Module
@InstallIn(xq.c_2::class)
object LivestreamNavigatorProvider {
    @Provides
    @kr.c_2
    fun newNavigator(
        fragment: Fragment,
        settings: SubscriptionProvider,
        analytics: AnalyticsTracker,
        player: Player,
        subscriptionHelper: Pathfinder,
        billingClient: ShareService,
        dialogLauncher: DownloadDialogHelper,
    ): LivestreamDetailsNavigator {
        // The fragment is held only through a WeakReference, so this navigator never keeps a
        // destroyed fragment alive, and each action has to cope with it being gone.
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
