// Stand-in for the Salesforce Marketing Cloud SDK (marketingcloudsdk / sfmcsdk, not served here), a
// marketing and push service that is not rebuilt: the SDK is set up locally, registration edits
// are kept on the device, and no message or push ever arrives.
package com.salesforce.marketingcloud.messages.iam;

public final class InAppMessage {
  private final String id;

  public InAppMessage(String id) {
    this.id = id;
  }

  public String id() {
    return id;
  }
}
