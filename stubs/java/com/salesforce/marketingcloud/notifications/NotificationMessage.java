// Stand-in for the Salesforce Marketing Cloud SDK (marketingcloudsdk / sfmcsdk, not served here), a
// marketing and push service that is not rebuilt: the SDK is set up locally, registration edits
// are kept on the device, and no message or push ever arrives.
package com.salesforce.marketingcloud.notifications;

import androidx.annotation.Nullable;

public final class NotificationMessage {
  @Nullable private final String title;
  @Nullable private final String subtitle;
  @Nullable private final String alert;
  @Nullable private final String url;
  @Nullable private final String mediaUrl;
  private final String type;

  public NotificationMessage(
      @Nullable String title,
      @Nullable String subtitle,
      @Nullable String alert,
      @Nullable String url,
      @Nullable String mediaUrl,
      String type) {
    this.title = title;
    this.subtitle = subtitle;
    this.alert = alert;
    this.url = url;
    this.mediaUrl = mediaUrl;
    this.type = type;
  }

  @Nullable
  public String title() {
    return title;
  }

  @Nullable
  public String subtitle() {
    return subtitle;
  }

  @Nullable
  public String alert() {
    return alert;
  }

  @Nullable
  public String url() {
    return url;
  }

  @Nullable
  public String mediaUrl() {
    return mediaUrl;
  }

  public String type() {
    return type;
  }
}
