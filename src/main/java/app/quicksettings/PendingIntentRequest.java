/*
 * Stores the arguments for an activity PendingIntent and builds that PendingIntent once, in the
 * constructor, through PendingIntentCompat. The getters return the stored values, and
 * getPendingIntent returns the prebuilt object rather than making a new one each call.
 */
package app.quicksettings;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import androidx.core.app.PendingIntentCompat;

/**
 * Collects the fields needed to create a {@link
 * PendingIntent}.
 */
public class PendingIntentRequest {
  @NonNull private final Context context;
  private final int requestCode;
  @NonNull private final Intent intent;
  private final int flags;
  @Nullable private final Bundle options;
  private final boolean mutable;

  @Nullable private final PendingIntent pendingIntent;

  public PendingIntentRequest(
      @NonNull Context context,
      int requestCode,
      @NonNull Intent intent,
      int flags,
      boolean mutable) {
    // Passes null options, which later selects the PendingIntentCompat overload without options.
    this(context, requestCode, intent, flags, null, mutable);
  }

  public PendingIntentRequest(
      @NonNull Context context,
      int requestCode,
      @NonNull Intent intent,
      int flags,
      @Nullable Bundle options,
      boolean mutable) {
    this.context = context;
    this.requestCode = requestCode;
    this.intent = intent;
    this.flags = flags;
    this.options = options;
    this.mutable = mutable;

    // Must stay last, because createPendingIntent reads the fields assigned above.
    this.pendingIntent = createPendingIntent();
  }

  /**
   * mutable is handed to PendingIntentCompat, which applies the matching mutability flag. The
   * result can be null, since PendingIntent.getActivity returns null when, for example,
   * FLAG_NO_CREATE is set and no matching intent exists.
   */
  @Nullable
  private PendingIntent createPendingIntent() {
    if (options == null) {
      return PendingIntentCompat.getActivity(context, requestCode, intent, flags, mutable);
    } else {
      return PendingIntentCompat.getActivity(context, requestCode, intent, flags, options, mutable);
    }
  }

  @NonNull
  public Context getContext() {
    return context;
  }

  public int getFlags() {
    return flags;
  }

  @NonNull
  public Intent getIntent() {
    return intent;
  }

  @NonNull
  public Bundle getOptions() {
    return options;
  }

  @Nullable
  public PendingIntent getPendingIntent() {
    return pendingIntent;
  }

  public int getRequestCode() {
    return requestCode;
  }

  /** Whether this PendingIntent is created with the mutability flag. */
  public boolean isMutable() {
    return mutable;
  }
}
