/*
 * Builds, per activity, the runtime-permission pair. Dagger makes the PermissionManager with the
 * PermissionHandler from this same module as its delegate, so asking for the manager first builds
 * the handler. Both are activity-scoped, so one activity gets one of each.
 */
package app.di6

import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import app.analytics4.AnalyticsTracker
import app.core.PermissionHandler
import base.StartedStateBase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ActivityScoped
import java.lang.ref.WeakReference
import permission.PermissionManager
import permission.PermissionManager.PermissionListener

/**
 * The activity's runtime-permission requests: the manager holds the activity weakly, and the
 * listener shows the rationale and settings dialogs on that activity.
 */
@Module
@InstallIn(ActivityComponent::class)
object ActivityBindingModule {

    /**
     * The cast throws ClassCastException at injection if the activity is not a ComponentActivity.
     * The WeakReference means this manager never keeps the activity reachable on its own.
     */
    @Provides
    @ActivityScoped
    fun provideActivityPresenter(
        activity: Activity,
        @ApplicationContext context: Context,
        delegate: PermissionListener,
    ): PermissionManager = PermissionManager(WeakReference(activity as ComponentActivity), context, delegate)

    /**
     * The activity must extend StartedStateBase, or the cast fails when the listener is first
     * injected.
     */
    @Provides
    @ActivityScoped
    fun provideActivityCallbacks(
        activity: Activity,
        @ApplicationContext context: Context,
        analyticsService: AnalyticsTracker,
    ): PermissionListener = PermissionHandler(activity as StartedStateBase, context, analyticsService)
}
