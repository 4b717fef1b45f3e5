/*
 * Supplies activity-scoped bindings, so each activity gets one shared instance of each type for
 * its lifetime. Most providers build one object from injected parts. provideStateListener hands
 * back the injected MiniPlayerVisibilityManager itself as the StateListener. provideMainActivity
 * narrows the injected Activity to MainActivity, and provideMainNavigator depends on it, so asking
 * for a DeeplinkHandler in any other activity fails at runtime.
 */
package app.di7

import app.analytics4.AnalyticsTracker
import android.app.Activity
import app.navigation3.RouterHolder as AppStateController
import app.browse.PendingNavigation
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped
import app.deeplink.DeeplinkNavigator
import app.util4.ConnectivityMonitor
import app.hilt.fragment.DownloadDialogHelper
import java.lang.ref.WeakReference
import app.playback.track.MiniPlayerVisibilityManager
import app.deeplink.handler.DeeplinkHandler
import navigation.PendingNavActionsManager
import net.bravatec.livephish.ui.activity.main.MainActivity
import app.backstack.OfflineStatusManager
import app.playback.ui.Player
import app.playback.callback.StateListener
import app.ui.sheet.ModalNavigator as ActivityPresenter
import radio.RadioManager
import tracking.TabTracker

/**
 * Activity-scoped bindings for navigation, presenters and activity helpers.
 */
@Module
@InstallIn(ActivityComponent::class)
object ActivityModule {

    @Provides
    @ActivityScoped
    fun provideActivityPresenter(
        controller: AppStateController
    ): ActivityPresenter {
        return ActivityPresenter(controller)
    }

    @Provides
    @ActivityScoped
    fun provideStateListener(
        trackStatePresenter: MiniPlayerVisibilityManager
    ): StateListener {
        // Nothing is wrapped: StateListener users get the same MiniPlayerVisibilityManager object
        // that is injected here.
        return trackStatePresenter
    }

    @Provides
    @ActivityScoped
    fun provideMainNavigator(
        activity: MainActivity,
        player: Player,
        hostPresenter: RadioManager,
        castSessionManager: PendingNavActionsManager
    ): DeeplinkHandler {
        // MainActivity is passed for two separate constructor parameters, so it must satisfy both
        // of those parameter types.
        return DeeplinkNavigator(activity, activity, player, hostPresenter, castSessionManager)
    }

    @Provides
    @ActivityScoped
    fun provideActivityHolder(
        activity: Activity,
        preferencesController: OfflineStatusManager,
        networkMonitor: ConnectivityMonitor
    ): DownloadDialogHelper {
        // The helper holds the activity only through a WeakReference, so the activity can be
        // collected while the helper still exists.
        return DownloadDialogHelper(
            WeakReference(activity),
            preferencesController,
            networkMonitor
        )
    }

    @Provides
    @ActivityScoped
    fun provideSessionController(
        analyticsTracker: AnalyticsTracker,
        videoFlow: PendingNavigation
    ): TabTracker {
        // The PendingNavigation is passed straight into TabTracker along with the tracker.
        return TabTracker(analyticsTracker, videoFlow)
    }

    @Provides
    @ActivityScoped
    fun provideMainActivity(activity: Activity): MainActivity {
        // check throws IllegalStateException for any other Activity type; when it passes, the
        // smart cast lets the next line return the activity as MainActivity.
        check(activity is MainActivity)
        return activity
    }
}
