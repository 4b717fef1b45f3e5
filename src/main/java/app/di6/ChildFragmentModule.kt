package app.di6

import androidx.fragment.app.Fragment
import app.backstack.BackStackWatcher
import app.backstack.OfflineStatusManager
import app.navigation.tabs.ContainerNavigator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.scopes.FragmentScoped
import net.bravatec.multiband.R

/**
 * The navigator of one tab container: its screens go into the container's own view, on its child
 * fragment manager, and the offline panel follows that back stack.
 */
@Module
@InstallIn(FragmentComponent::class)
object ChildFragmentModule {

    @Provides
    @FragmentScoped
    fun provideTabNavigator(fragment: Fragment, offlineStatusManager: OfflineStatusManager): ContainerNavigator {
        val fragmentManager = fragment.childFragmentManager
        fragmentManager.addOnBackStackChangedListener(BackStackWatcher(fragmentManager, offlineStatusManager))
        return ContainerNavigator(fragment.requireActivity(), R.id.tab_container, fragmentManager)
    }
}
