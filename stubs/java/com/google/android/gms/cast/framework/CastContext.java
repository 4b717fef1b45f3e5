/*
 * Stand-in for the Cast framework's CastContext (play-services-cast-framework, whose CastContext and
 * sessions run inside Google Play services' Cast module and device controller, which no registry
 * serves and this host lacks). Like the real one, the shared instance is built from the
 * OptionsProvider the manifest names (meta-data OPTIONS_PROVIDER_CLASS_NAME), and it cannot be had
 * where Play services are not available (GoogleApiAvailability). It adds Play services' Cast route
 * provider (stubs.cast.CastRouteProvider) to the app's media router, discovers Cast devices with a
 * selector for the options' receiver id, and keeps the sessions (SessionManager). One instance per
 * application object, as per process.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import stubs.cast.CastRouteProvider;

public class CastContext {
  static final String OPTIONS_PROVIDER_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";

  private static CastContext sharedInstance;

  private final Context context;
  private final MediaRouteSelector mergedSelector;
  private final SessionManager sessionManager;

  private CastContext(Context context, CastOptions options) {
    this.context = context;
    mergedSelector = new MediaRouteSelector.Builder()
        .addControlCategory(CastRouteProvider.CATEGORY_CAST + "/" + options.getReceiverApplicationId())
        .build();
    CastRouteProvider.register(context, MediaRouter.getInstance(context));
    sessionManager = new SessionManager(context, options, mergedSelector);
  }

  public static synchronized CastContext getSharedInstance(Context context) {
    Context app = context.getApplicationContext();
    if (sharedInstance == null || sharedInstance.context != app) {
      int playServices = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(app);
      if (playServices != ConnectionResult.SUCCESS) {
        throw new IllegalStateException("The Cast framework needs Google Play services: "
            + new ConnectionResult(playServices));
      }
      OptionsProvider provider = optionsProvider(app);
      sharedInstance = new CastContext(app, provider.getCastOptions(app));
    }
    return sharedInstance;
  }

  public SessionManager getSessionManager() {
    return sessionManager;
  }

  public int getCastState() {
    return sessionManager.getCastState();
  }

  public MediaRouteSelector getMergedSelector() {
    return mergedSelector;
  }

  private static OptionsProvider optionsProvider(Context app) {
    try {
      Bundle metaData = app.getPackageManager()
          .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
      String name = metaData != null ? metaData.getString(OPTIONS_PROVIDER_KEY) : null;
      if (name == null) {
        throw new IllegalStateException("The manifest names no " + OPTIONS_PROVIDER_KEY);
      }
      return (OptionsProvider) Class.forName(name).getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
      throw new IllegalStateException("Failed to initialize CastContext.", e);
    }
  }
}
