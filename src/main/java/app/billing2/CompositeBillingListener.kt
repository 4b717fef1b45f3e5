/*
 * Forwards purchase-update callbacks to listeners it holds only through WeakReference, so
 * registering a listener does not keep it alive. The tag is logged before each dispatch.
 * CopyOnWriteArrayList iterates over a snapshot, so adds and removes from other threads do not
 * disturb a running dispatch.
 */
package app.billing2

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import logging.Logger

/**
 * [PurchaseUpdateListener] that forwards its callbacks to multiple weakly held listeners.
 */
internal class CompositeBillingListener(
    private val tag: String
) : BillingListenerRegistry,
    PurchaseUpdateListener { // CopyOnWriteArrayList (thread-safe)

    /**
     * A cleared reference stays here until removeListener runs; dispatch skips it through the
     * null-safe call.
     */
    private val listeners: CopyOnWriteArrayList<WeakReference<PurchaseUpdateListener>> = CopyOnWriteArrayList()

    override fun onPurchasesUpdated() {
        Logger.errorReporter.log("notify $tag onPurchasesUpdated callback")
        listeners.forEach { it.get()?.onPurchasesUpdated() }
    }

    override fun onPurchasesUpdateError(error: PurchaseUpdateListener.PurchaseUpdateError) {
        Logger.errorReporter.log("notify $tag onPurchasesUpdateError with $error")
        listeners.forEach { it.get()?.onPurchasesUpdateError(error) }
    }

    override fun addListener(
        listener: PurchaseUpdateListener
    ) {
        // Duplicates are detected by equality on the referent, so adding the same listener twice
        // stores one entry.
        if (listeners.find { it.get() == listener } == null) {
            listeners.add(WeakReference(listener))
        }
    }

    // Also drops references whose listener has already been collected.
    override fun removeListener(
        listener: PurchaseUpdateListener
    ) {
        // WeakReference does not override equals, so removeAll drops exactly these collected
        // entries and no others.
        val listenersForRemoval = listeners.filter { listOf(listener, null).contains(it.get()) }
        listeners.removeAll(listenersForRemoval.toSet())
    }
}
