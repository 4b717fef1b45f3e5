/*
 * Tells Hilt how to build a WatchNavigator for fragment injection. Each request passes the
 * analytics, sharing, player, subscription, routing and download-dialog dependencies, plus the
 * host fragment, to DefaultWatchNavigator.
 */
package fragment.di

import app.analytics4.AnalyticsTracker
import androidx.fragment.app.Fragment
import app.hilt.fragment.DownloadDialogHelper
import java.lang.ref.WeakReference
import navigation.Pathfinder
import app.playback.ui.Player
import sharing.ShareService
import subscription.SubscriptionProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import app.watch.navigation.DefaultWatchNavigator
import app.watch.navigation.WatchNavigator
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
object PresenterModule {
    /**
     * Unscoped, so every injection point receives a new navigator.
     */
    @Provides
    fun createFragmentPresenter(
        analytics: AnalyticsTracker,
        shareService: ShareService,
        player: Player,
        subscribeProvider: SubscriptionProvider,
        navigator: Pathfinder,
        fragment: Fragment,
        eventHandler: DownloadDialogHelper
    ): WatchNavigator {
        // The fragment is held through a WeakReference, so the navigator does not keep it
        // reachable.
        return DefaultWatchNavigator(
            analytics,
            shareService,
            player,
            subscribeProvider,
            navigator,
            WeakReference(fragment),
            eventHandler
        )
    }
}
