// Stand-in for the Salesforce Marketing Cloud SDK (marketingcloudsdk / sfmcsdk, not served here), a
// marketing and push service that is not rebuilt: the SDK is set up locally, registration edits
// are kept on the device, and no message or push ever arrives.
package com.salesforce.marketingcloud.sfmcsdk;

public final class InitializationStatus {
  public static final int FAILURE = -1;
  public static final int SUCCESS = 1;

  private final int status;

  InitializationStatus(int status) {
    this.status = status;
  }

  public int getStatus() {
    return status;
  }

  @Override
  public String toString() {
    return "InitializationStatus{status=" + status + "}";
  }
}
