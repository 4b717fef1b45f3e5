/*
 * Hilt module that gives each activity component one StorageTransferObserver and one
 * LifecycleCleanup, built from that activity's dependencies.
 */
package app.observer

import android.app.Activity
import androidx.work.WorkManager
import app.download.LocalPlayListsController
import app.util4.ConnectivityMonitor
import java.lang.ref.WeakReference
import dagger.hilt.android.scopes.ActivityScoped
import androidx.appcompat.app.AppCompatActivity
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
object ObserverFactory {
    @Provides
    @ActivityScoped
    fun createStorageTransferObserver(activity: Activity, workManager: WorkManager): StorageTransferObserver {
        // check throws IllegalStateException for any other Activity type, because the observer
        // keeps only a weak reference typed as AppCompatActivity.
        check(activity is AppCompatActivity)
        // The observer gets only a weak reference, so it never keeps a destroyed activity
        // reachable by itself.
        return StorageTransferObserver(WeakReference(activity), workManager)
    }

    /**
     * Building LifecycleCleanup registers it with the connectivity monitor, so requesting it once
     * is enough to start syncing on reconnect.
     */
    @Provides
    @ActivityScoped
    fun createLifecycleHook(
        connectivity: ConnectivityMonitor,
        playlists: LocalPlayListsController
    ): LifecycleCleanup = LifecycleCleanup(connectivity, playlists)
}
