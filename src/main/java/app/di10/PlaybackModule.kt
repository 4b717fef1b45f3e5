/*
 * Hilt module in the fragment component that builds the account-status and navigation objects each
 * fragment uses from app-wide providers. Both methods are fragment-scoped, so each runs once per
 * fragment instance and that instance is shared everywhere in the fragment's graph.
 */
package app.di10

import androidx.fragment.app.Fragment
import app.analytics4.AnalyticsTracker
import app.hilt.fragment.DownloadDialogHelper
import app.navigation.tabs.BackStack
import app.navigation4.AccountStatus
import app.navigation4.MainNavigator
import app.navigation4.NavigationActions
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.scopes.FragmentScoped
import renmefen.RenmeFenProvider
import java.lang.ref.WeakReference
import subscription.SubscriptionProvider

@Module
@InstallIn(FragmentComponent::class)
object PlaybackModule {

    @FragmentScoped
    @Provides
    fun provideSessionController(
        subscriptionProvider: SubscriptionProvider,
        renmeFenProvider: RenmeFenProvider,
    ): AccountStatus {
        // Bound under AccountStatus itself, combining subscription state with the RenmeFen
        // provider.
        return AccountStatus(subscriptionProvider, renmeFenProvider)
    }

    @FragmentScoped
    @Provides
    fun provideFragmentController(
        fragment: Fragment,
        renmeFenProvider: RenmeFenProvider,
        backStackManager: BackStack,
        analyticsTracker: AnalyticsTracker,
        downloadDialogHelper: DownloadDialogHelper
    ): NavigationActions {
        // The fragment is held only through a WeakReference, so this scoped navigator does not
        // keep it reachable. Callers receive it as NavigationActions, never as MainNavigator.
        return MainNavigator(
            WeakReference(fragment),
            renmeFenProvider,
            backStackManager,
            analyticsTracker,
            downloadDialogHelper,
        )
    }

}
