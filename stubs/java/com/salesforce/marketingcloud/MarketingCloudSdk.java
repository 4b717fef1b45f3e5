// Stand-in for the Salesforce Marketing Cloud SDK (marketingcloudsdk / sfmcsdk, not served here), a
// marketing and push service that is not rebuilt: the SDK is set up locally, registration edits
// are kept on the device, and no message or push ever arrives.
package com.salesforce.marketingcloud;

import androidx.annotation.Nullable;
import com.salesforce.marketingcloud.messages.iam.InAppMessageManager;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.registration.RegistrationManager;
import com.salesforce.marketingcloud.sfmcsdk.PushModuleInterface;

public final class MarketingCloudSdk implements PushModuleInterface {
  private static volatile int logLevel = 6;
  @Nullable private static volatile MCLogListener logListener;

  private final MarketingCloudConfig config;
  private final InAppMessageManager inAppMessageManager = new InAppMessageManager();
  private final PushMessageManager pushMessageManager = new PushMessageManager();
  private final RegistrationManager registrationManager = new RegistrationManager();
  private final InitializationStatus initializationStatus = new InitializationStatus(null);

  public MarketingCloudSdk(MarketingCloudConfig config) {
    this.config = config;
  }

  public static void setLogLevel(int level) {
    logLevel = level;
  }

  public static void setLogListener(@Nullable MCLogListener listener) {
    logListener = listener;
  }

  public InAppMessageManager getInAppMessageManager() {
    return inAppMessageManager;
  }

  @Override
  public PushMessageManager getPushMessageManager() {
    return pushMessageManager;
  }

  public RegistrationManager getRegistrationManager() {
    return registrationManager;
  }

  public InitializationStatus getInitializationStatus() {
    return initializationStatus;
  }
}
