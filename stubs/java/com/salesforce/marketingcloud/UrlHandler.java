// Stand-in for the Salesforce Marketing Cloud SDK (marketingcloudsdk / sfmcsdk, not served here), a
// marketing and push service that is not rebuilt: the SDK is set up locally, registration edits
// are kept on the device, and no message or push ever arrives.
package com.salesforce.marketingcloud;

import android.app.PendingIntent;
import android.content.Context;
import androidx.annotation.Nullable;

public interface UrlHandler {
  @Nullable
  PendingIntent handleUrl(Context context, String url, String urlSource);
}
