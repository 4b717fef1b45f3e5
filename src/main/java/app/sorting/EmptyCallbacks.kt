package app.sorting

import app.billing2.PurchaseUpdateListener

/**
 * Implementation of callbacks with empty implementations.
 */
public class EmptyCallbacks : PurchaseUpdateListener {

  /**
   * Both callbacks drop their calls; nothing is reported, logged or retried.
   */
  override fun onPurchasesUpdated() {
    // Do nothing
  }

  override fun onPurchasesUpdateError(error: PurchaseUpdateListener.PurchaseUpdateError) {
    // Do nothing
  }
}
