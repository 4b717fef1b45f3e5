/*
 * Declares Hilt bindings for the fragment component. It provides a new SettingsGate around the
 * settings provider and one HomeNavigator per fragment scope, built as DefaultHomeNavigator.
 */
package app.home

import androidx.fragment.app.Fragment
import app.analytics4.AnalyticsTracker
import app.browse.PendingNavigation
import app.hilt.fragment.DownloadDialogHelper
import app.util4.ConnectivityMonitor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.scopes.FragmentScoped
import renmefen.RenmeFenProvider
import followartist.FollowArtistRepository
import java.lang.ref.WeakReference

@InstallIn(FragmentComponent::class)
@Module
object HomeModule {
    /**
     * Unscoped, so every injection point receives a freshly built SettingsGate.
     */
    @Provides
    fun providePlaybackGate(settings: RenmeFenProvider): SettingsGate {
        return SettingsGate(settings)
    }

    @Provides
    @FragmentScoped
    fun provideHomeNavigator(
        fragment: Fragment,
        tracker: AnalyticsTracker,
        accountState: ConnectivityMonitor,
        downloads: DownloadDialogHelper,
        subscriptions: FollowArtistRepository,
        previews: PendingNavigation,
    ): HomeNavigator {
        return DefaultHomeNavigator(
            fragmentRef = WeakReference(fragment),
            tracker = tracker,
            accountState = accountState,
            downloads = downloads,
            subscriptions = subscriptions,
            previews = previews,
        )
    }
}
