package library

import androidx.fragment.app.Fragment
import app.analytics4.AnalyticsTracker
import app.config5.ServerConfigHolder
import app.hilt.fragment.DownloadDialogHelper
import app.util4.ConnectivityMonitor
import renmefen.RenmeFenProvider
import pathfinder.Pathfinder
import java.lang.ref.WeakReference

object LibraryModule {

    @vq.e_2(mr.a_2::class)
    @tq.h_2
    object ConfigModule {
        /**
         * The fragment injects this as featureFlags to drive the scan button and free-trial
         * banner.
         */
        @tq.i_2
        fun provideNetworkConfig(f: RenmeFenProvider): PlayerFacade {
            return PlayerFacade(f)
        }
    }

    @vq.e_2(xq.c_2::class)
    @tq.h_2
    object PresenterModule {
        /**
         * The fragment is held weakly, so the presenter does not keep it from being garbage
         * collected; the server config is read once, when the presenter is created.
         */
        @tq.i_2
        @kr.c_2
        fun providePresenter(
            fragment: Fragment,
            serverConfigHolder: ServerConfigHolder,
            analyticsTracker: AnalyticsTracker,
            pathfinder: Pathfinder,
            connectivityMonitor: ConnectivityMonitor,
            downloadDialogHelper: DownloadDialogHelper
        ): LibraryActions = DefaultMyLibraryNavigator(
            WeakReference(fragment),
            serverConfigHolder.serverConfig,
            analyticsTracker,
            pathfinder,
            connectivityMonitor,
            downloadDialogHelper
        )
    }
}
