// Stand-in for the Salesforce Marketing Cloud SDK (marketingcloudsdk / sfmcsdk, not served here), a
// marketing and push service that is not rebuilt: the SDK is set up locally, registration edits
// are kept on the device, and no message or push ever arrives.
package com.salesforce.marketingcloud.messages.iam;

import androidx.annotation.Nullable;

public final class InAppMessageManager {
  @Nullable private volatile EventListener listener;

  public void setInAppMessageListener(@Nullable EventListener listener) {
    this.listener = listener;
  }

  /** Shows a downloaded message by id; none are ever downloaded here, so there is none to show. */
  public void showMessage(String messageId) {}

  public interface EventListener {
    boolean shouldShowMessage(InAppMessage message);

    void didShowMessage(InAppMessage message);

    void didCloseMessage(InAppMessage message);
  }
}
