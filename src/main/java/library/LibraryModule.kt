/*
 * Hilt modules that supply the library screen's dependencies. ConfigModule builds a PlayerFacade
 * from a RenmeFenProvider in the singleton component. PresenterModule builds the LibraryActions
 * presenter in the fragment component, from the hosting fragment and the injected app services.
 */
package library

import androidx.fragment.app.Fragment
import app.analytics4.AnalyticsTracker
import app.config5.ServerConfigHolder
import app.hilt.fragment.DownloadDialogHelper
import app.util4.ConnectivityMonitor
import renmefen.RenmeFenProvider
import navigation.Pathfinder
import java.lang.ref.WeakReference

object LibraryModule {

    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
    @dagger.Module
    object ConfigModule {
        @dagger.Provides
        fun provideNetworkConfig(provider: RenmeFenProvider): PlayerFacade {
            return PlayerFacade(provider)
        }
    }

    @dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent::class)
    @dagger.Module
    object PresenterModule {
        /**
         * Fragment scoping gives each fragment instance one presenter. The fragment is wrapped in
         * a WeakReference so that the presenter's reference does not keep it from being collected.
         * serverConfig is read once, when the presenter is built.
         */
        @dagger.Provides
        @dagger.hilt.android.scopes.FragmentScoped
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
