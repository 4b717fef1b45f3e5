/*
 * Provides each fragment scope in Hilt's fragment component with one ShowNavigator, built as a
 * ShowNavigatorImpl from the injected policy, owner, share service and hosting fragment.
 */
package app.inject

import androidx.fragment.app.Fragment
import app.download.Owner
import app.di.factory.ShowContentPolicy
import java.lang.ref.WeakReference
import sharing.ShareService
import app.show.inject.ShowNavigator
import app.show.inject.ShowNavigatorImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
object PresenterModule {

    @Provides
    @dagger.hilt.android.scopes.FragmentScoped
    fun createPresenter(
        policy: ShowContentPolicy,
        owner: Owner,
        shareService: ShareService,
        fragment: Fragment,
    ): ShowNavigator {
        // The fragment is wrapped in a WeakReference, so the navigator does not keep it strongly
        // reachable.
        return ShowNavigatorImpl(policy, owner, shareService, WeakReference(fragment))
    }
}
