/*
 * Wraps an AdIdProvider so callers without coroutines can fetch the advertising id as a
 * ListenableFuture. create looks up a provider for the context, and the subclass it returns runs
 * fetchAdId on a background coroutine and exposes the result as a future.
 */
package app.adid

import adid.AdIdInfo
import adid.AdIdProvider
import android.content.Context
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresPermission
import app.futures.asListenableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

abstract class AdIdManagerFutures {
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_AD_ID")
    abstract fun getAdIdAsync(): ListenableFuture<AdIdInfo>

    private class Api33Ext4JavaImpl(private val adIdManager: AdIdProvider) : AdIdManagerFutures() {
        @DoNotInline
        @RequiresPermission("android.permission.ACCESS_ADSERVICES_AD_ID")
        override fun getAdIdAsync(): ListenableFuture<AdIdInfo> {
            // Each call makes a fresh scope on the Default dispatcher that nothing else keeps, so
            // the returned future is the caller's one handle on the fetch.
            return CoroutineScope(Dispatchers.Default).async { adIdManager.fetchAdId() }.asListenableFuture()
        }
    }

    companion object {
        // Returns null when no ad id manager is available for this context.
        @JvmStatic
        fun create(context: Context): AdIdManagerFutures? {
            val manager =
                AdIdProvider.forContext(context) ?: return null
            return Api33Ext4JavaImpl(
                manager
            )
        }
    }
}
