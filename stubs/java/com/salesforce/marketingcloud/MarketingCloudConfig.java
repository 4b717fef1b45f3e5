// Stand-in for the Salesforce Marketing Cloud SDK (marketingcloudsdk / sfmcsdk, not served here), a
// marketing and push service that is not rebuilt: the SDK is set up locally, registration edits
// are kept on the device, and no message or push ever arrives.
package com.salesforce.marketingcloud;

import android.content.Context;
import androidx.annotation.Nullable;
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;

/**
 * Keeps only four builder values; the SDK's config also keeps the access token, sender id and
 * other settings, with public accessors.
 */
public final class MarketingCloudConfig {
  final String applicationId;
  @Nullable final NotificationCustomizationOptions notificationCustomizationOptions;
  @Nullable final UrlHandler urlHandler;
  final boolean delayRegistrationUntilContactKeyIsSet;

  private MarketingCloudConfig(Builder builder) {
    applicationId = builder.applicationId;
    notificationCustomizationOptions = builder.notificationCustomizationOptions;
    urlHandler = builder.urlHandler;
    delayRegistrationUntilContactKeyIsSet = builder.delayRegistrationUntilContactKeyIsSet;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String applicationId;
    private String accessToken;
    private String senderId;
    private String serverUrl;
    private String mid;
    @Nullable private NotificationCustomizationOptions notificationCustomizationOptions;
    @Nullable private UrlHandler urlHandler;
    private boolean inboxEnabled;
    private boolean analyticsEnabled;
    private boolean piAnalyticsEnabled;
    private boolean delayRegistrationUntilContactKeyIsSet;

    public Builder setApplicationId(String applicationId) {
      this.applicationId = applicationId;
      return this;
    }

    public Builder setAccessToken(String accessToken) {
      this.accessToken = accessToken;
      return this;
    }

    public Builder setSenderId(String senderId) {
      this.senderId = senderId;
      return this;
    }

    public Builder setSolbeLixServerUrl(String serverUrl) {
      this.serverUrl = serverUrl;
      return this;
    }

    public Builder setMid(String mid) {
      this.mid = mid;
      return this;
    }

    public Builder setNotificationCustomizationOptions(NotificationCustomizationOptions options) {
      this.notificationCustomizationOptions = options;
      return this;
    }

    public Builder setInboxEnabled(boolean enabled) {
      this.inboxEnabled = enabled;
      return this;
    }

    public Builder setAnalyticsEnabled(boolean enabled) {
      this.analyticsEnabled = enabled;
      return this;
    }

    public Builder setPiAnalyticsEnabled(boolean enabled) {
      this.piAnalyticsEnabled = enabled;
      return this;
    }

    public Builder setUrlHandler(UrlHandler urlHandler) {
      this.urlHandler = urlHandler;
      return this;
    }

    public Builder setDelayRegistrationUntilContactKeyIsSet(boolean delay) {
      this.delayRegistrationUntilContactKeyIsSet = delay;
      return this;
    }

    /**
     * Only an empty or missing applicationId is rejected; the SDK also refuses a missing access
     * token.
     */
    public MarketingCloudConfig build(Context context) {
      if (applicationId == null || applicationId.isEmpty()) {
        throw new IllegalStateException("applicationId is required");
      }
      return new MarketingCloudConfig(this);
    }
  }
}
