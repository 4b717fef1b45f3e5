/*
 * Loads artwork bitmaps through Glide at half the platform's large notification icon width and
 * keeps decoded results in a byte-bounded LRU cache. Concurrent requests for the same URI share
 * one Glide load. load records each caller in pendingRequests, and it starts Glide only when the
 * URI is newly added to pendingUris. The Glide listener then clears the URI and hands the bitmap,
 * or null on failure, to every request waiting on it, each through that request's own executor.
 */
package app.playback3

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.LruCache
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor

class MediaBitmapLoader(private val context: Context) {

    companion object {
        /**
         * The budget is 4 MiB in bytes, because sizeOf below measures each entry by its bitmap's
         * byteCount rather than counting entries.
         */
        private const val CACHE_SIZE_BYTES = 4 * 1024 * 1024
    }

    private class BitmapCache : LruCache<Uri, Bitmap>(CACHE_SIZE_BYTES) {
        override fun sizeOf(key: Uri, value: Bitmap?): Int = value?.byteCount ?: super.sizeOf(key, value)
    }

    private val cache = BitmapCache()
    /**
     * The default callback executor runs callbacks on the main thread.
     */
    private val executor: Executor by lazy { androidx.core.content.ContextCompat.getMainExecutor(context) }
    /**
     * Lazy, so resources are read on first use; a large-icon width of 64 px, for example, gives 32
     * px.
     */
    private val artworkSize by lazy { computeArtworkSize() }

    // Keep track of in-flight URIs to avoid double-requests
    private val pendingUris = CopyOnWriteArraySet<Uri>()
    private val pendingRequests = CopyOnWriteArraySet<LoadRequest>()

    private fun computeArtworkSize(): Int =
        context.resources.getDimensionPixelSize(
            android.R.dimen.notification_large_icon_width
        ) / 2

    fun getCachedBitmap(uri: Uri): Bitmap? = cache.get(uri)

    /**
     * Only warms Glide's own caches: it neither fills this class's LruCache nor notifies any
     * pending request.
     */
    fun preload(uri: Uri) {
        Glide.with(context)
            .asDrawable()
            .load(uri)
            .override(artworkSize)
            .preload()
    }

    fun load(
        uri: Uri,
        callbackExecutor: Executor = executor,
        callback: (uri: Uri, bitmap: Bitmap?) -> Unit
    ) {
        // Fast path: already cached
        getCachedBitmap(uri)?.let { return callback(uri, it) }

        // Register this request
        pendingRequests.add(LoadRequest(uri, callbackExecutor, callback))

        // A second caller for a URI already in flight just waits for the running load, since its
        // request was queued above.
        if (!pendingUris.add(uri)) return

        Glide.with(context)
            .asBitmap()
            .load(uri)
            .override(artworkSize)
            .listener(object : RequestListener<Bitmap> {
                // Returning true tells Glide the result is consumed here.
                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean = onLoadSucceeded(uri, resource)

                // On failure the URI is cleared from pendingUris, and every waiting request
                // receives null; true marks the failure as handled.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean = removePending(uri) && deliverBitmap(uri, null)
            })
            .preload()
    }

    private fun onLoadSucceeded(uri: Uri, bitmap: Bitmap?): Boolean {
        pendingUris -= uri
        if (bitmap != null) cache.put(uri, bitmap)
        return deliverBitmap(uri, bitmap)
    }

    /**
     * Matching requests are snapshotted and removed before callbacks are dispatched, so each
     * callback fires at most once per load, and requests for other URIs stay queued.
     */
    private fun deliverBitmap(uri: Uri, bitmap: Bitmap?): Boolean {
        pendingRequests
            .filter { it.artworkUri == uri }
            .toSet()
            .also { pendingRequests -= it }
            .forEach { request ->
                request.callbackExecutor.execute { request.callback(uri, bitmap) }
            }

        return true
    }

    private fun removePending(uri: Uri): Boolean {
        pendingUris -= uri
        return true
    }

    /**
     * Data-class equality means two loads with the same URI, executor and same lambda instance
     * collapse into a single set entry and get one callback.
     */
    private data class LoadRequest(
        val artworkUri: Uri,
        val callbackExecutor: Executor,
        val callback: (uri: Uri, bitmap: Bitmap?) -> Unit
    )
}
