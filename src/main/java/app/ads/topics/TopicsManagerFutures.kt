/*
 * Turns the suspending Topics API into one that returns a ListenableFuture. create asks
 * TopicsManager.obtain for an instance and returns null when none is obtained; otherwise it wraps
 * the instance in the private implementation. That implementation runs getTopics in a coroutine on
 * the Default dispatcher and converts the resulting Deferred into the returned future.
 */
package app.ads.topics

import android.content.Context
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresPermission
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import app.futures.asListenableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Utility class to work with Topics API.
 */
abstract class TopicsManagerFutures {

    companion object {
        @JvmStatic
        public fun create(context: Context): TopicsManagerFutures? {
            // A null from obtain becomes a null result, so callers must check it before calling
            // getTopicsAsync.
            return TopicsManager.obtain(context)?.let { TopicsManagerImpl(it) }
        }
    }

    /**
     * Asynchronously gets topics for the advertising specified in the [GetTopicsRequest].
     */
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_TOPICS")
    public abstract fun getTopicsAsync(
        request: GetTopicsRequest,
    ): ListenableFuture<GetTopicsResponse>

    private class TopicsManagerImpl(private val topicsManager: TopicsManager) : TopicsManagerFutures() {

        // Each call builds a new CoroutineScope tied to no lifecycle, and async starts the request
        // immediately rather than when the future is first read.
        @RequiresPermission("android.permission.ACCESS_ADSERVICES_TOPICS")
        @DoNotInline
        override fun getTopicsAsync(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse>
            = CoroutineScope(Dispatchers.Default).async { topicsManager.getTopics(request) }.asListenableFuture()
    }
}
