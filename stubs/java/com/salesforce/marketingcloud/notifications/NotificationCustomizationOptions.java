// Stand-in for the Salesforce Marketing Cloud SDK (marketingcloudsdk / sfmcsdk, not served here), a
// marketing and push service that is not rebuilt: the SDK is set up locally, registration edits
// are kept on the device, and no message or push ever arrives.
package com.salesforce.marketingcloud.notifications;

import android.content.Context;
import androidx.core.app.NotificationCompat;

public final class NotificationCustomizationOptions {
  final NotificationBuilder notificationBuilder;

  private NotificationCustomizationOptions(NotificationBuilder notificationBuilder) {
    this.notificationBuilder = notificationBuilder;
  }

  public static NotificationCustomizationOptions create(NotificationBuilder notificationBuilder) {
    return new NotificationCustomizationOptions(notificationBuilder);
  }

  public interface NotificationBuilder {
    NotificationCompat.Builder setupNotificationBuilder(
        Context context, NotificationMessage notificationMessage);
  }
}
