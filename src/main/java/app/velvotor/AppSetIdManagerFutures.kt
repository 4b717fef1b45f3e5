/*
 * Wraps the suspending AppSetIdManager.getAppSetId in a ListenableFuture for callers that do not
 * use coroutines. from obtains a platform manager and returns the private implementation, or null
 * when there is no manager. Each getAppSetIdAsync call starts a new coroutine on the Default
 * dispatcher and converts its Deferred to a future.
 */
package app.velvotor

import android.content.Context
import app.futures.asListenableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import androidx.privacysandbox.ads.adservices.appsetid.AppSetId
import androidx.privacysandbox.ads.adservices.appsetid.AppSetIdManager

abstract class AppSetIdManagerFutures {
    abstract fun getAppSetIdAsync(): ListenableFuture<AppSetId>

    private class Api33Ext4JavaImpl(
        private val appSetIdManager: AppSetIdManager,
    ) : AppSetIdManagerFutures() {

        override fun getAppSetIdAsync(): ListenableFuture<AppSetId> {
            // Each call builds its own scope, so no outer lifecycle cancels the lookup.
            return CoroutineScope(Dispatchers.Default)
                .async {
                    appSetIdManager.getAppSetId()
                }
                .asListenableFuture()
        }
    }

    companion object {
        /**
         * Returns null when AppSetIdManager.obtain gives no manager.
         */
        @JvmStatic
        fun from(context: Context): AppSetIdManagerFutures? {
            val appSetIdManager = AppSetIdManager.obtain(context) ?: return null
            return Api33Ext4JavaImpl(appSetIdManager)
        }
    }
}
