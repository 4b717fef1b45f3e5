// Stand-in for the Cast framework's CastSession (see CastContext): a connection to the receiver
// application on one device (stubs.cast.CastReceiver), with its media channel (RemoteMediaClient)
// and the application's own message namespaces. Messages from the receiver reach the callback set
// for their namespace on the main thread.
package com.google.android.gms.cast.framework;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import stubs.cast.CastReceiver;

public class CastSession {
  private final CastDevice device;
  private final CastReceiver receiver;
  private final RemoteMediaClient remoteMediaClient;
  private final Map<String, Cast.MessageReceivedCallback> messageCallbacks = new ConcurrentHashMap<>();
  private final Handler main = new Handler(Looper.getMainLooper());
  private final CastReceiver.Sender sender = new CastReceiver.Sender() {
    @Override
    public void onStatus(MediaStatus status, long atMs) {
      remoteMediaClient.onStatus(status, atMs);
    }

    @Override
    public void onMessage(String namespace, String message) {
      main.post(() -> {
        Cast.MessageReceivedCallback callback = messageCallbacks.get(namespace);
        if (callback != null) {
          callback.onMessageReceived(device, namespace, message);
        }
      });
    }
  };
  private String sessionId;

  CastSession(CastDevice device, CastReceiver receiver) {
    this.device = device;
    this.receiver = receiver;
    this.remoteMediaClient = new RemoteMediaClient(receiver);
  }

  /** Starts or joins the receiver application and connects to it. */
  String connect(String applicationId, boolean relaunch) {
    sessionId = receiver.launch(applicationId, relaunch);
    receiver.connect(sender);
    receiver.requestStatus();
    return sessionId;
  }

  void disconnect(boolean stopReceiver) {
    if (stopReceiver) {
      receiver.stopApplication();
    }
    receiver.disconnect(sender);
  }

  String getSessionId() {
    return sessionId;
  }

  public CastDevice getCastDevice() {
    return device;
  }

  public RemoteMediaClient getRemoteMediaClient() {
    return remoteMediaClient;
  }

  public PendingResult<Status> sendMessage(String namespace, String message) {
    receiver.message(namespace, message);
    return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
  }

  public void setMessageReceivedCallbacks(String namespace, Cast.MessageReceivedCallback callback) {
    messageCallbacks.put(namespace, callback);
  }
}
