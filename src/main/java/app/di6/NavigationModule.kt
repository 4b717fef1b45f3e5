package app.di6

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.backstack.BackStackWatcher
import app.backstack.OfflineStatusManager
import app.navigation.tabs.BackStack
import app.navigation.tabs.TabBarNavigator
import app.navigation.tabs.TabConfig
import app.navigation3.MainNavigator
import app.navigation3.RouterHolder
import app.playback.callback.ActionListener
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped
import net.bravatec.multiband.R

/**
 * The main screen's navigation: the routers of the tabs, the tab back stack and the navigator
 * that switches the tab containers in the activity's container view.
 */
@Module
@InstallIn(ActivityComponent::class)
object NavigationModule {

    @Provides
    @ActivityScoped
    fun provideBackStack(): RouterHolder = RouterHolder()

    @Provides
    @ActivityScoped
    fun provideBackStackManager(localCiceroneHolder: RouterHolder): MainNavigator = MainNavigator(localCiceroneHolder)

    @Provides
    @ActivityScoped
    fun provideRouter(tabInfoProvider: TabConfig): BackStack = BackStack(tabInfoProvider)

    /**
     * The offline panel follows the activity's back stack through a BackStackWatcher.
     */
    @Provides
    @ActivityScoped
    fun provideNavigatorHost(
        activity: Activity,
        tabNavBackStack: BackStack,
        offlineStatusManager: OfflineStatusManager
    ): TabBarNavigator {
        val fragmentActivity = activity as FragmentActivity
        val fragmentManager = fragmentActivity.supportFragmentManager
        fragmentManager.addOnBackStackChangedListener(BackStackWatcher(fragmentManager, offlineStatusManager))
        return TabBarNavigator(fragmentActivity, R.id.container, fragmentManager, tabNavBackStack)
    }

    @Provides
    @ActivityScoped
    fun provideNavigator(tabBarNavigator: TabBarNavigator): ActionListener = tabBarNavigator
}
