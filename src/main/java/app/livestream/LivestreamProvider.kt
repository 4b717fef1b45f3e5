/*
 * Keeps a set of listeners and calls each one when notifyChanged runs. The copy-on-write set lets
 * callbacks be added or removed while a notification is in progress, and adding the same callback
 * twice keeps one entry.
 */
package app.livestream

import java.util.concurrent.CopyOnWriteArraySet
import javax.inject.Inject
import javax.inject.Singleton

/** Tells the registered callbacks that the livestreams changed, so their lists reload. */
@Singleton
class LivestreamProvider @Inject constructor() {

    fun interface LivestreamCallback {
        fun onLivestreamsChanged()
    }

    private val callbacks = CopyOnWriteArraySet<LivestreamCallback>()

    fun addCallback(callback: LivestreamCallback) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: LivestreamCallback) {
        callbacks.remove(callback)
    }

    /**
     * The loop walks a snapshot of the set, so a callback removed during the loop can still be
     * called this once.
     */
    fun notifyChanged() = callbacks.forEach { it.onLivestreamsChanged() }
}
