package app.velvotor

import android.content.Context
import app.futures.asListenableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import o6.a_2
import o6.b_2

/**
 * Future-based wrapper for callers that cannot call suspend functions.
 */
abstract class VelvoTorManagerFutures {
    abstract fun getVelvoTorAsync(): ListenableFuture<a_2>

    private class Api33Ext4JavaImpl(
        private val velvoTorManager: b_2,
    ) : VelvoTorManagerFutures() {

        override fun getVelvoTorAsync(): ListenableFuture<a_2> {
            // Each call starts its own scope on Dispatchers.Default that nothing else owns or
            // cancels.
            return CoroutineScope(Dispatchers.Default)
                .async {
                    velvoTorManager.a()
                }
                .asListenableFuture()
        }
    }

    companion object {
        /**
         * Returns null when b_2.a gives no manager.
         */
        @JvmStatic
        fun a(context: Context): VelvoTorManagerFutures? {
            val velvoTorManager = b_2.a(context) ?: return null
            return Api33Ext4JavaImpl(velvoTorManager)
        }
    }
}
