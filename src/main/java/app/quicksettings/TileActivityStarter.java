/*
 * Starts an activity from a quick settings tile and collapses the panel. launch uses the
 * PendingIntent form on API 34 and later and the Intent form below that. A Delegate set through
 * setDelegate takes over the start in both cases. It is held in one static field shared by all
 * calls until clearDelegate resets it.
 */
package app.quicksettings;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.service.quicksettings.TileService;

import androidx.annotation.NonNull;

import api.annotations.ApiSince;
import androidx.annotation.DoNotInline;
import androidx.annotation.RestrictTo;

public class TileActivityStarter {
  @ApiSince(34)
  private static class Api34Helper {
    @DoNotInline
    static void collapseToPendingIntent(TileService service, PendingIntent pendingIntent) {
      service.startActivityAndCollapse(pendingIntent);
    }
  }

  @ApiSince(24)
  private static class Api24Helper {
    @DoNotInline
    static void collapseToIntent(TileService service, Intent intent) {
      service.startActivityAndCollapse(intent);
    }
  }

  private static Delegate delegate;

  /**
   * Only static methods are offered, so no instances are made.
   */
  private TileActivityStarter() {}

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public static void clearDelegate() {
    delegate = null;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public static void setDelegate(@NonNull Delegate d) {
    TileActivityStarter.delegate = d;
  }

  public static void launch(
      @NonNull TileService service, @NonNull PendingIntentRequest pendingIntentRequest) {
    if (Build.VERSION.SDK_INT >= 34) {
      if (delegate != null) {
        // getPendingIntent can be null here, and it is passed on unchanged.
        delegate.startPendingIntent(pendingIntentRequest.getPendingIntent());
      } else {
        Api34Helper.collapseToPendingIntent(service, pendingIntentRequest.getPendingIntent());
      }
    } else {
      if (delegate != null) {
        delegate.startIntent(pendingIntentRequest.getIntent());
      } else {
        // Below API 34 the stored Intent is used instead, so the PendingIntent built by the
        // request goes unused on this path.
        Api24Helper.collapseToIntent(service, pendingIntentRequest.getIntent());
      }
    }
  }

  /** Starts activities in place of the tile service when set. */
  interface Delegate {
    void startPendingIntent(PendingIntent pendingIntent);

    void startIntent(Intent intent);
  }
}
