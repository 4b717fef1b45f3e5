/*
 * Gives Java callers future-based access to joining and leaving custom audiences. from() asks
 * CustomAudienceManager.obtain for a manager and wraps it in the private implementation, or
 * returns null when obtain gives none. Each request then runs the manager's suspending call in a
 * coroutine, and that coroutine's result comes back as a ListenableFuture<Unit>.
 */
package ads.customaudience

import android.content.Context
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresPermission
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import androidx.privacysandbox.ads.adservices.customaudience.CustomAudienceManager
import androidx.privacysandbox.ads.adservices.customaudience.JoinCustomAudienceRequest
import androidx.privacysandbox.ads.adservices.customaudience.LeaveCustomAudienceRequest
import app.futures.asListenableFuture

/**
 * The internal constructor keeps subclasses inside this module, so instances come only from from().
 */
public abstract class CustomAudienceManagerFutures internal constructor() {

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
    public abstract fun joinCustomAudienceAsync(request: JoinCustomAudienceRequest): ListenableFuture<Unit>

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
    public abstract fun leaveCustomAudienceAsync(request: LeaveCustomAudienceRequest): ListenableFuture<Unit>

    /**
     * This is the only subclass; it keeps the manager handed over by from() and uses it for both
     * calls.
     */
    private class Api33Ext4JavaImpl(private val mCustomAudienceManager: CustomAudienceManager) : CustomAudienceManagerFutures() {
        @DoNotInline
        @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
        override fun joinCustomAudienceAsync(request: JoinCustomAudienceRequest): ListenableFuture<Unit> {
            // Each call builds its own scope on Dispatchers.Default, so the request starts at once
            // off the calling thread, and async keeps its outcome in the Deferred that is then
            // wrapped.
            return CoroutineScope(Dispatchers.Default).async {
                mCustomAudienceManager.joinCustomAudience(request)
            }.asListenableFuture()
        }

        @DoNotInline
        @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
        override fun leaveCustomAudienceAsync(request: LeaveCustomAudienceRequest): ListenableFuture<Unit> {
            return CoroutineScope(Dispatchers.Default).async {
                mCustomAudienceManager.leaveCustomAudience(request)
            }.asListenableFuture()
        }
    }

    public companion object {
        @JvmStatic
        public fun from(context: Context): CustomAudienceManagerFutures? {
            // A null from obtain skips the let, so callers get null instead of an instance and
            // must check for it.
            return CustomAudienceManager.obtain(context)?.let(::Api33Ext4JavaImpl)
        }
    }
}
