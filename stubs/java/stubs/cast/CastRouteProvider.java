/*
 * Stand-in for Play services' Cast media route provider (device discovery, not rebuilt here): while
 * a discovery request asks for Cast categories ("com.google.android.gms.cast.CATEGORY_CAST/<receiver
 * id>"), it offers the stand-in receiver (CastReceiver) as a remote route that supports them, with the
 * receiver's CastDevice in the route's extras, as the Cast framework finds it there.
 */
package stubs.cast;

import android.content.Context;
import android.content.IntentFilter;
import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteDiscoveryRequest;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouter;

public final class CastRouteProvider extends MediaRouteProvider {
  public static final String CATEGORY_CAST = "com.google.android.gms.cast.CATEGORY_CAST";

  private static CastRouteProvider instance;

  private CastRouteProvider(Context context) {
    super(context);
  }

  /** Play services' provider, once for the host's media router. */
  public static synchronized void register(Context context, MediaRouter router) {
    if (instance == null) {
      instance = new CastRouteProvider(context.getApplicationContext());
    }
    router.addProvider(instance);
  }

  @Override
  public void onDiscoveryRequestChanged(MediaRouteDiscoveryRequest request) {
    IntentFilter filter = new IntentFilter();
    if (request != null) {
      for (String category : request.getSelector().getControlCategories()) {
        if (category.startsWith(CATEGORY_CAST + "/")) {
          filter.addCategory(category);
        }
      }
    }
    MediaRouteProviderDescriptor.Builder descriptor = new MediaRouteProviderDescriptor.Builder();
    if (filter.countCategories() > 0) {
      CastReceiver receiver = CastReceiver.LIVING_ROOM;
      descriptor.addRoute(new MediaRouteDescriptor.Builder(receiver.device().getDeviceId(), receiver.getName())
          .setDescription("Cast receiver")
          .addControlFilter(filter)
          .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
          .setDeviceType(MediaRouter.RouteInfo.DEVICE_TYPE_TV)
          .setVolumeHandling(MediaRouter.RouteInfo.PLAYBACK_VOLUME_FIXED)
          .setExtras(receiver.deviceExtras())
          .setEnabled(true)
          .build());
    }
    setDescriptor(descriptor.build());
  }

  @Override
  public RouteController onCreateRouteController(String routeId) {
    return new RouteController() {};
  }
}
