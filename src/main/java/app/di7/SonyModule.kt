/*
 * Builds, once per activity, the DefaultSonyOptimizationManager that serves as the DeviceScanner,
 * and the PermissionRequester that uses it. Both hold the activity only through a WeakReference
 * and use the application context for longer-lived work. Within one activity scope the requester
 * gets the same scanner instance that provideDeviceScanner made.
 */
package app.di7

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.permission.PermissionRequester
import app.sony.CompositeSonyOptimizationListener
import app.sony.DefaultSonyOptimizationManager
import app.sony.SiaServiceConnector
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ActivityScoped
import java.lang.ref.WeakReference
import playback.remote.DeviceRouter
import playback.remote.DeviceScanner

/**
 * The Sony 360 service of each activity: its connection follows the activity's lifecycle, and the
 * permissions it needs are asked from that activity.
 */
@Module
@InstallIn(ActivityComponent::class)
object SonyModule {

    @Provides
    @ActivityScoped
    fun provideDeviceScanner(
        activity: FragmentActivity,
        router: DeviceRouter,
        @ApplicationContext context: Context
    ): DeviceScanner {
        // One listener instance is shared by the connector and the manager, so both report to the
        // same place.
        val listener = CompositeSonyOptimizationListener(router, context)
        return DefaultSonyOptimizationManager(SiaServiceConnector(WeakReference(activity), listener, router), listener, context)
    }

    /**
     * Gets the scoped scanner from provideDeviceScanner, so within one activity both bindings work
     * on a single instance.
     */
    @Provides
    @ActivityScoped
    fun providePermissionRequester(
        activity: Activity,
        scanner: DeviceScanner,
        router: DeviceRouter,
        @ApplicationContext context: Context
    ): PermissionRequester = PermissionRequester(context, scanner, router, WeakReference(activity))
}
