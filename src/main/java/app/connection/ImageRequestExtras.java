/*
 * String keys for an image-loading request: the action name, and extra keys for the image URI, the
 * result receiver, a priority, the network to use and an error code. The class only holds
 * constants; it computes nothing.
 */
package app.connection;

import androidx.annotation.NonNull;

import androidx.annotation.Keep;

@Keep
public final class ImageRequestExtras {

  @NonNull
  @Keep
  public static final String NETWORK_TO_USE = "networkToUse";

  @NonNull
  @Keep
  public static final String ERROR_CODE = "gms_error_code";

  @NonNull
  @Keep
  public static final String LOAD_IMAGE_ACTION = "com.google.android.gms.common.images.LOAD_IMAGE";

  @NonNull
  @Keep
  public static final String URI = "com.google.android.gms.extras.uri";

  @NonNull
  @Keep
  public static final String RESULT_RECEIVER = "com.google.android.gms.extras.resultReceiver";

  @NonNull
  @Keep
  public static final String PRIORITY = "com.google.android.gms.extras.priority";
}
