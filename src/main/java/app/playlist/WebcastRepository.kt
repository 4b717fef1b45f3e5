/*
 * Caches the user's stashed webcasts and answers whether a SKU id, an offer or a live stream event
 * refers to one of them. triggerMyWebcasts reloads the cache on the IO dispatcher, and listeners
 * run only when notifyListeners is called, which loading does not do.
 */
package app.playlist

import result.ApiResult
import app.catalog.LiveStreamEvent
import app.catalog.toShowItem
import app.billing.data.ProductSource
import app.di.factories.PlaybackScope
import app.offers.OfferData
import app.stash.StashService
import stash.response.StashItem
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import request.getOrNull
import java.util.Collections

/**
 * Holds the webcasts in the library.
 * This class serves up a list of available webcasts to other applicable clients without the need
 * to perform their own request
 */
class WebcastRepository(
    private val api: StashService,
    private val dataSource: ProductSource,
    @PlaybackScope private val scope: CoroutineScope
): MyWebcastRepository {

    /**
     * Iterating still needs the set's lock, which notifyListeners takes.
     */
    private val listeners: MutableSet<Listener> = Collections.synchronizedSet(mutableSetOf())

    // Public
    override var webcasts: List<LiveStreamEvent>? = null

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun clearWebcasts() {
        webcasts = null
    }

    /**
     * Any product format whose SKU matches gives true; null SKUs are skipped, and a null event or
     * an unloaded cache gives false.
     */
    fun hasMatchingWebcast(stash: LiveStreamEvent?): Boolean {
        stash?.productFormats?.forEach { productFormat ->
            productFormat.skuId?.let { skuId ->
                if (containsWebcastId(skuId, webcasts ?: emptyList())) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Check if the provided [OfferData] references a webcast in the active user's library
     */
    fun matchesWebcast(offer: OfferData): Boolean {
        // Other offers are false whatever their SKU.
        if (offer.producedFromProduct) {
            return containsWebcastId(offer.skuId, webcasts ?: emptyList())
        }

        return false
    }

    override fun containsWebcast(skuId: String?): Boolean {
        skuId?.let {
            return containsWebcastId(skuId, webcasts ?: emptyList())
        }
        return false
    }

    /**
     * Exact string match against each event's skuId.
     */
    private fun containsWebcastId(skuId: String, webcasts: List<LiveStreamEvent>): Boolean {
        return webcasts.firstOrNull { it.skuId == skuId } != null
    }

    suspend fun fetchWebcast(skuId: String): ApiResult<StashItem> {
        return api.item(skuId)
    }

    fun notifyListeners() {
        // Calls listeners on a copy taken under the lock, so a listener may add or remove
        // listeners while being notified.
        synchronized(listeners) { listeners.toList() }.forEach { it.onChanged() }
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    suspend fun triggerMyWebcasts() {
        withContext(Dispatchers.IO) {
            try {
                // An empty stash stores null, the same as before any load.
                val allPurchases = dataSource.getStash(shouldIncludeWebcasts = true).getOrNull() ?: emptyList()

                // Sync state
                webcasts = allPurchases.map { it.toShowItem() }.takeIf { it.isNotEmpty() }
            } catch (t: Exception) {
                // The exception is swallowed, leaving the cached webcasts unchanged.
                Logger.e(t, "Failed to trigger my webcasts")
            }
        }
    }

    fun triggerMyWebcastsAsync() {
        // Returns before the load finishes.
        scope.launch { triggerMyWebcasts() }
    }

    fun interface Listener {
        fun onChanged()
    }
}
