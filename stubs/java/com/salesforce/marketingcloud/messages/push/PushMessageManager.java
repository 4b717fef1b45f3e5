// Stand-in for the Salesforce Marketing Cloud SDK (marketingcloudsdk / sfmcsdk, not served here), a
// marketing and push service that is not rebuilt: the SDK is set up locally, registration edits
// are kept on the device, and no message or push ever arrives.
package com.salesforce.marketingcloud.messages.push;

public final class PushMessageManager {
  private volatile boolean pushEnabled = true;

  public void enablePush() {
    pushEnabled = true;
  }

  public void disablePush() {
    pushEnabled = false;
  }

  public boolean isPushEnabled() {
    return pushEnabled;
  }
}
