package ads.customaudience

import android.content.Context
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresPermission
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import q6.b_2
import q6.c_2
import q6.d_2
import app.futures.asListenableFuture

/**
 * The internal constructor keeps subclasses inside this module, so instances come only from a().
 */
public abstract class CustomAudienceManagerFutures internal constructor() {

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
    public abstract fun joinCustomAudienceAsync(request: c_2): ListenableFuture<Unit>

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
    public abstract fun leaveCustomAudienceAsync(request: d_2): ListenableFuture<Unit>

    private class Api33Ext4JavaImpl(private val mCustomAudienceManager: b_2) : CustomAudienceManagerFutures() {
        @DoNotInline
        @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
        override fun joinCustomAudienceAsync(request: c_2): ListenableFuture<Unit> {
            // Each call builds a fresh scope tied to no lifecycle, so the request keeps running on
            // Dispatchers.Default until it finishes.
            return CoroutineScope(Dispatchers.Default).async {
                mCustomAudienceManager.a(request)
            }.asListenableFuture()
        }

        @DoNotInline
        @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
        override fun leaveCustomAudienceAsync(request: d_2): ListenableFuture<Unit> {
            return CoroutineScope(Dispatchers.Default).async {
                mCustomAudienceManager.b(request)
            }.asListenableFuture()
        }
    }

    public companion object {
        @JvmStatic
        public fun a(context: Context): CustomAudienceManagerFutures? {
            return b_2.a(context)?.let(::Api33Ext4JavaImpl)
        }
    }
}
