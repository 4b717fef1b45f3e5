package fragment.di

import app.analytics4.AnalyticsTracker
import androidx.fragment.app.Fragment
import app.hilt.fragment.DownloadDialogHelper
import java.lang.ref.WeakReference
import pathfinder.Pathfinder
import app.playback.ui.Player
import sharing.ShareService
import subscription.SubscriptionProvider
import tq.h_2
import tq.i_2
import vq.e_2
import app.watch.navigation.DefaultWatchNavigator
import app.watch.navigation.WatchNavigator
import xq.c_2

@h_2
@e_2(c_2::class)
object PresenterModule {
    @i_2
    fun createFragmentPresenter(
        analytics: AnalyticsTracker,
        shareService: ShareService,
        player: Player,
        subscribeProvider: SubscriptionProvider,
        navigator: Pathfinder,
        fragment: Fragment,
        eventHandler: DownloadDialogHelper
    ): WatchNavigator {
        // The fragment is passed wrapped in a WeakReference, so the navigator never keeps it
        // reachable on its own; once the fragment is collected, the reference reads as null.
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
