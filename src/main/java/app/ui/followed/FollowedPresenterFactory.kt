package app.ui.followed

import androidx.fragment.app.Fragment
import app.hilt.fragment.DownloadDialogHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.scopes.FragmentScoped
import java.lang.ref.WeakReference

/**
 * Hilt module for the Followed presentation layer, that helps to
 * create presenter for Followed fragment
 */
@Module
@InstallIn(FragmentComponent::class)
object FollowedPresenterFactory {

    /**
     * Create presenter for the fragment
     *
     * @param fragment A fragment for UI operations
     * @param downloadDialogHelper The interface for the dialogs
     * @return The navigator related to the fragment
     */
    @Provides
    @FragmentScoped
    fun createPresenter(
        fragment: Fragment,
        downloadDialogHelper: DownloadDialogHelper
    ): FollowedView {
        // The navigator holds the fragment only weakly, so a navigator that outlives the fragment
        // does not keep it reachable.
        val weakReference = WeakReference(fragment)
        return FollowedArtistsNavigator(weakReference, downloadDialogHelper)
    }
}
