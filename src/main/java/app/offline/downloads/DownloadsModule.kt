/*
 * Provides DownloadsActions per fragment as a DownloadsPresenter holding the fragment weakly. The
 * fragment and its view model factory therefore share one presenter without it keeping the
 * fragment alive.
 */
package app.offline.downloads

import androidx.fragment.app.Fragment
import app.analytics4.AnalyticsTracker
import java.lang.ref.WeakReference
import dagger.Provides
import dagger.Module
import dagger.hilt.android.scopes.FragmentScoped
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
object DownloadsModule {

    @Provides
    @FragmentScoped
    fun provideDownloadsActions(
        fragment: Fragment,
        analytics: AnalyticsTracker
    ): DownloadsActions = DownloadsPresenter(WeakReference(fragment), analytics)
}
