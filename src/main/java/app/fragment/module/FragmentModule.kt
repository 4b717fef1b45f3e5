/*
 * Hilt module for the fragment component. It builds a PlayerControllerBridge on every injection.
 * It also builds one PlayerActions per fragment, an AnalyticsFragmentTracker using analytics, the
 * download dialog helper and the fragment.
 */
package app.fragment.module

import androidx.fragment.app.Fragment
import app.hilt.fragment.DownloadDialogHelper
import app.analytics4.AnalyticsTracker
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.scopes.FragmentScoped
import renmefen.RenmeFenProvider
import java.lang.ref.WeakReference
import tracking.AnalyticsFragmentTracker
import tracking.PlayerActions
import tracking.PlayerControllerBridge

@Module
@InstallIn(FragmentComponent::class)
object FragmentModule {

    /**
     * No scope annotation, so each injection point gets a new bridge.
     */
    @Provides
    fun provideHolder(renmeFenProvider: RenmeFenProvider): PlayerControllerBridge {
        return PlayerControllerBridge(renmeFenProvider)
    }

    @Provides
    @FragmentScoped
    fun provideFragmentPresenter(
        analyticsTracker: AnalyticsTracker,
        fragment: Fragment,
        downloadDialogHelper: DownloadDialogHelper,
    ): PlayerActions {
        // The fragment is held through a WeakReference, so the tracker does not keep it reachable
        // by itself.
        return AnalyticsFragmentTracker(
            analyticsTracker,
            WeakReference(fragment),
            downloadDialogHelper,
        )
    }
}
