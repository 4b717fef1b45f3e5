// Stand-in for the Salesforce Marketing Cloud SDK (marketingcloudsdk / sfmcsdk, not served here), a
// marketing and push service that is not rebuilt: the SDK is set up locally, registration edits
// are kept on the device, and no message or push ever arrives.
// Builds the default notification for a message on a channel of its own.
package com.salesforce.marketingcloud.notifications;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import androidx.core.app.NotificationCompat;

public final class NotificationManager {
  static final String DEFAULT_CHANNEL_ID = "com.salesforce.marketingcloud.DEFAULT_CHANNEL";

  private NotificationManager() {}

  public static String createDefaultNotificationChannel(Context context) {
    if (Build.VERSION.SDK_INT >= 26) {
      android.app.NotificationManager manager =
          context.getSystemService(android.app.NotificationManager.class);
      if (manager != null && manager.getNotificationChannel(DEFAULT_CHANNEL_ID) == null) {
        manager.createNotificationChannel(
            new NotificationChannel(
                DEFAULT_CHANNEL_ID, "Marketing", android.app.NotificationManager.IMPORTANCE_DEFAULT));
      }
    }
    return DEFAULT_CHANNEL_ID;
  }

  public static NotificationCompat.Builder getDefaultNotificationBuilder(
      Context context, NotificationMessage message, String channelId, int smallIconResId) {
    return new NotificationCompat.Builder(context, channelId)
        .setSmallIcon(smallIconResId)
        .setContentTitle(message.title())
        .setContentText(message.alert())
        .setStyle(new NotificationCompat.BigTextStyle().bigText(message.alert()))
        .setAutoCancel(true);
  }

  /** The real SDK records the open before the intent runs; no analytics are kept here. */
  public static PendingIntent redirectIntentForAnalytics(
      Context context, PendingIntent pendingIntent, NotificationMessage message, boolean autoCancel) {
    return pendingIntent;
  }
}
