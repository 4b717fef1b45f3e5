// Stand-in for the Salesforce Marketing Cloud SDK (marketingcloudsdk / sfmcsdk, not served here), a
// marketing and push service that is not rebuilt: the SDK is set up locally, registration edits
// are kept on the device, and no message or push ever arrives.
package com.salesforce.marketingcloud;

import androidx.annotation.Nullable;

public final class InitializationStatus {
  @Nullable private final Throwable unrecoverableException;

  InitializationStatus(@Nullable Throwable unrecoverableException) {
    this.unrecoverableException = unrecoverableException;
  }

  @Nullable
  public Throwable unrecoverableException() {
    return unrecoverableException;
  }

  @Override
  public String toString() {
    return "InitializationStatus{unrecoverableException=" + unrecoverableException + "}";
  }
}
