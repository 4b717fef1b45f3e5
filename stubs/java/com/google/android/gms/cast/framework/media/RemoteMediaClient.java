// Stand-in for the Cast framework's RemoteMediaClient (see CastContext): the media channel of a
// Cast session. Each request goes to the receiver (stubs.cast.CastReceiver); the receiver's media
// status comes back on the main thread, as from the network, and registered callbacks hear of it.
// The position is the last status's, moved on by the time since while the receiver plays.
package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;
import stubs.cast.CastReceiver;

public class RemoteMediaClient {
  /** The receiver's answer to a media request. */
  public interface MediaChannelResult extends Result {
    JSONObject getCustomData();
  }

  public abstract static class Callback {
    public void onStatusUpdated() {}

    public void onQueueStatusUpdated() {}
  }

  private final CastReceiver receiver;
  private final Handler main = new Handler(Looper.getMainLooper());
  private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
  private MediaStatus status;
  private long statusAtMs;

  /** The media channel to [receiver]; its CastSession hands it the receiver's statuses. */
  public RemoteMediaClient(CastReceiver receiver) {
    this.receiver = receiver;
  }

  /** A status the receiver sent, handed to the app on the main thread. */
  public void onStatus(MediaStatus next, long atMs) {
    main.post(() -> {
      boolean queueChanged = status == null || !status.getQueueItems().equals(next.getQueueItems());
      status = next;
      statusAtMs = atMs;
      for (Callback callback : callbacks) {
        callback.onStatusUpdated();
        if (queueChanged) {
          callback.onQueueStatusUpdated();
        }
      }
    });
  }

  public void registerCallback(Callback callback) {
    callbacks.add(callback);
  }

  public void unregisterCallback(Callback callback) {
    callbacks.remove(callback);
  }

  public MediaStatus getMediaStatus() {
    return status;
  }

  public int getPlayerState() {
    return status != null ? status.getPlayerState() : MediaStatus.PLAYER_STATE_UNKNOWN;
  }

  public int getIdleReason() {
    return status != null ? status.getIdleReason() : MediaStatus.IDLE_REASON_NONE;
  }

  public MediaQueueItem getCurrentItem() {
    return status != null ? status.getQueueItemById(status.getCurrentItemId()) : null;
  }

  public long getStreamDuration() {
    MediaInfo media = status != null ? status.getMediaInfo() : null;
    return media != null ? media.getStreamDuration() : MediaInfo.UNKNOWN_DURATION;
  }

  public long getApproximateStreamPosition() {
    if (status == null) {
      return 0;
    }
    long position = status.getStreamPosition();
    if (status.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING) {
      position += CastReceiver.now() - statusAtMs;
    }
    long duration = getStreamDuration();
    return duration > 0 ? Math.min(position, duration) : position;
  }

  /** Where a live window's seekable range starts: the stand-in receiver keeps none, so 0. */
  public long getApproximateLiveSeekableRangeStart() {
    return 0;
  }

  public PendingResult<MediaChannelResult> load(MediaLoadRequestData request) {
    receiver.load(request);
    return done();
  }

  public PendingResult<MediaChannelResult> play() {
    receiver.play();
    return done();
  }

  public PendingResult<MediaChannelResult> pause() {
    receiver.pause();
    return done();
  }

  public PendingResult<MediaChannelResult> stop() {
    receiver.stop();
    return done();
  }

  public PendingResult<MediaChannelResult> seek(long positionMs) {
    receiver.seek(positionMs);
    return done();
  }

  public PendingResult<MediaChannelResult> queueJumpToItem(int itemId, long positionMs, JSONObject customData) {
    receiver.jump(itemId, positionMs);
    return done();
  }

  public PendingResult<MediaChannelResult> queueSetRepeatMode(int repeatMode, JSONObject customData) {
    receiver.setRepeatMode(repeatMode);
    return done();
  }

  public PendingResult<MediaChannelResult> requestStatus() {
    receiver.requestStatus();
    return done();
  }

  /** The receiver has taken the request (it answers each one at once). */
  private static PendingResult<MediaChannelResult> done() {
    return PendingResults.immediatePendingResult(new MediaChannelResult() {
      @Override
      public Status getStatus() {
        return Status.RESULT_SUCCESS;
      }

      @Override
      public JSONObject getCustomData() {
        return null;
      }
    });
  }
}
