// Stand-in for the Cast framework's CastButtonFactory (see CastContext): a media route button gets
// the CastContext's selector, so it finds Cast devices; without a CastContext (no Play services) it
// is left as it is.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.util.Log;
import androidx.mediarouter.app.MediaRouteButton;

public final class CastButtonFactory {
  private CastButtonFactory() {}

  public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
    try {
      button.setRouteSelector(CastContext.getSharedInstance(context).getMergedSelector());
    } catch (IllegalStateException e) {
      Log.w("CastButtonFactory", "No CastContext for the media route button", e);
    }
  }
}
