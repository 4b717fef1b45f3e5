// Stand-in for the Cast framework's SessionManager (see CastContext). A Cast route selected in the
// app's media router (one that carries a CastDevice) starts a session with that device's receiver
// (stubs.cast.CastReceiver), joining its application when it already runs; the route unselected
// (the controller dialog's disconnect or stop) or endCurrentSession ends it. The running session is
// kept in the app's preferences; at the next start, once its device is discovered, it is resumed
// (or fails to resume when the receiver no longer runs it) and its route selected again. Listeners
// hear each step on the main thread.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastStatusCodes;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import stubs.cast.CastReceiver;

public class SessionManager {
  private static final String STORE = "cast_framework_session";
  private static final String DEVICE_ID = "device_id";
  private static final String SESSION_ID = "session_id";

  private final CastOptions options;
  private final MediaRouter router;
  private final SharedPreferences store;
  private final List<SessionManagerListener<CastSession>> listeners = new CopyOnWriteArrayList<>();
  private CastSession current;
  private String resumeSessionId;

  private final MediaRouter.Callback routes = new MediaRouter.Callback() {
    @Override
    public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
      CastDevice device = CastDevice.getFromBundle(route.getExtras());
      if (resumeSessionId != null && device != null && device.getDeviceId().equals(store.getString(DEVICE_ID, ""))) {
        resume(route, device);
      }
    }

    @Override
    public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route, int reason) {
      CastDevice device = CastDevice.getFromBundle(route.getExtras());
      if (device == null || current != null && current.getCastDevice().isSameDevice(device)) {
        return;
      }
      endSession(options.getStopReceiverApplicationWhenEndingSession());
      startSession(device);
    }

    @Override
    public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route, int reason) {
      CastDevice device = CastDevice.getFromBundle(route.getExtras());
      if (current != null && current.getCastDevice().isSameDevice(device)) {
        endSession(reason == MediaRouter.UNSELECT_REASON_STOPPED
            || options.getStopReceiverApplicationWhenEndingSession());
      }
    }
  };

  SessionManager(Context context, CastOptions options, MediaRouteSelector selector) {
    this.options = options;
    this.router = MediaRouter.getInstance(context);
    this.store = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
    resumeSessionId = options.getResumeSavedSession() ? store.getString(SESSION_ID, null) : null;
    router.addCallback(selector, routes, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
    for (MediaRouter.RouteInfo route : router.getRoutes()) {
      routes.onRouteAdded(router, route);
    }
  }

  /**
   * A listener registered for any type but CastSession is silently dropped in this stub, whereas
   * the Cast framework also accepts listeners for its Session base type and tells them of Cast
   * sessions.
   */
  public <T> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
    if (type == CastSession.class) {
      listeners.add(cast(listener));
    }
  }

  public <T> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
    listeners.remove(cast(listener));
  }

  public CastSession getCurrentCastSession() {
    return current;
  }

  /** Ends the session; stopCasting also stops the receiver application. */
  public void endCurrentSession(boolean stopCasting) {
    if (current == null) {
      return;
    }
    endSession(stopCasting);
    MediaRouter.RouteInfo selected = router.getSelectedRoute();
    if (CastDevice.getFromBundle(selected.getExtras()) != null) {
      router.unselect(stopCasting ? MediaRouter.UNSELECT_REASON_STOPPED : MediaRouter.UNSELECT_REASON_DISCONNECTED);
    }
  }

  int getCastState() {
    if (current != null) {
      return CastState.CONNECTED;
    }
    if (resumeSessionId != null) {
      return CastState.CONNECTING;
    }
    for (MediaRouter.RouteInfo route : router.getRoutes()) {
      if (CastDevice.getFromBundle(route.getExtras()) != null && route.isEnabled()) {
        return CastState.NOT_CONNECTED;
      }
    }
    return CastState.NO_DEVICES_AVAILABLE;
  }

  /**
   * No path here ever calls onSessionStartFailed: a failure in the receiver lookup or in connect
   * propagates out of the route callback instead of reaching listeners as a start failure, as it
   * would in the Cast framework.
   */
  private void startSession(CastDevice device) {
    CastReceiver receiver = CastReceiver.find(device.getDeviceId());
    CastSession session = new CastSession(device, receiver);
    for (SessionManagerListener<CastSession> listener : listeners) {
      listener.onSessionStarting(session);
    }
    String sessionId = session.connect(options.getReceiverApplicationId(),
        options.getLaunchOptions().getRelaunchIfRunning());
    current = session;
    store.edit().putString(DEVICE_ID, device.getDeviceId()).putString(SESSION_ID, sessionId).apply();
    for (SessionManagerListener<CastSession> listener : listeners) {
      listener.onSessionStarted(session, sessionId);
    }
  }

  private void endSession(boolean stopReceiver) {
    CastSession session = current;
    if (session == null) {
      return;
    }
    for (SessionManagerListener<CastSession> listener : listeners) {
      listener.onSessionEnding(session);
    }
    session.disconnect(stopReceiver);
    current = null;
    store.edit().clear().apply();
    for (SessionManagerListener<CastSession> listener : listeners) {
      listener.onSessionEnded(session, CastStatusCodes.SUCCESS);
    }
  }

  /** The last start's session, joined again once its device is found, while its receiver still runs it. */
  private void resume(MediaRouter.RouteInfo route, CastDevice device) {
    String sessionId = resumeSessionId;
    resumeSessionId = null;
    CastReceiver receiver = CastReceiver.find(device.getDeviceId());
    CastSession session = new CastSession(device, receiver);
    for (SessionManagerListener<CastSession> listener : listeners) {
      listener.onSessionResuming(session, sessionId);
    }
    if (!sessionId.equals(receiver.getSessionId())) {
      store.edit().clear().apply();
      for (SessionManagerListener<CastSession> listener : listeners) {
        listener.onSessionResumeFailed(session, CastStatusCodes.APPLICATION_NOT_RUNNING);
      }
      return;
    }
    session.connect(options.getReceiverApplicationId(), false);
    current = session;
    router.selectRoute(route);
    for (SessionManagerListener<CastSession> listener : listeners) {
      // wasSuspended is always false here, since this stub never suspends a session or calls
      // onSessionSuspended.
      listener.onSessionResumed(session, false);
    }
  }

  @SuppressWarnings("unchecked")
  private static SessionManagerListener<CastSession> cast(SessionManagerListener<?> listener) {
    return (SessionManagerListener<CastSession>) listener;
  }
}
