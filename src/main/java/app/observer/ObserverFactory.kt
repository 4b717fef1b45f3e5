package app.observer

import android.app.Activity
import androidx.work.WorkManager
import app.download.LocalPlayListsController
import app.util4.ConnectivityMonitor
import java.lang.ref.WeakReference
import kr.b_2
import r.BaseActivity
import tq.h_2
import tq.i_2
import vq.e_2
import xq.a_2

@h_2
@e_2(a_2::class)
object ObserverFactory {
    /**
     * Each call builds a new instance; the factory itself keeps no state.
     */
    @i_2
    @b_2
    fun createStorageTransferObserver(activity: Activity, workManager: WorkManager): StorageTransferObserver {
        // check throws IllegalStateException for any other Activity type, because the observer
        // keeps only a weak reference typed as BaseActivity.
        check(activity is BaseActivity)
        return StorageTransferObserver(WeakReference(activity), workManager)
    }

    @i_2
    @b_2
    fun createLifecycleHook(
        connectivity: ConnectivityMonitor,
        playlists: LocalPlayListsController
    ): LifecycleCleanup = LifecycleCleanup(connectivity, playlists)
}
