/*
 * Stand-in for a Cast receiver device, "Living Room TV" (a device, not rebuilt here), with the
 * receiver application that the app's id names running on it. It accepts any receiver id. The
 * application keeps the queue a sender loads (items, custom data, start index and position),
 * plays it at its pace (the position moves with the clock; an item whose duration is known ends
 * and the next one starts, following the repeat mode), answers play, pause, seek, stop, queue jumps
 * and repeat modes, and sends its media status to the connected sender after each change. On
 * "urn:x-cast:session.status" it answers with the loaded queue's info: the load's queue block
 * with the account's user id and the order of the items' track ids. The device outlives the app's
 * process, so a running session can be joined again at the app's next start.
 */
package stubs.cast;

import android.os.Bundle;
import android.os.Parcel;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CastReceiver {
  /** Where a sender hears from the receiver application. */
  public interface Sender {
    void onStatus(MediaStatus status, long atMs);

    void onMessage(String namespace, String message);
  }

  public static final String SESSION_STATUS_NAMESPACE = "urn:x-cast:session.status";

  /** The one receiver on this host's network. */
  public static final CastReceiver LIVING_ROOM = new CastReceiver("living-room-tv", "Living Room TV");

  private final String deviceId;
  private final String name;
  private String applicationId;
  private String sessionId;
  private Sender sender;
  private final List<MediaQueueItem> items = new ArrayList<>();
  private JSONObject loadData;
  private int nextItemId = 1;
  private int current;
  private int playerState = MediaStatus.PLAYER_STATE_IDLE;
  private int idleReason = MediaStatus.IDLE_REASON_NONE;
  private int repeatMode = MediaStatus.REPEAT_MODE_REPEAT_OFF;
  private long positionMs;
  private long sinceMs;
  private long mediaSessionId;

  private CastReceiver(String deviceId, String name) {
    this.deviceId = deviceId;
    this.name = name;
  }

  public static CastReceiver find(String deviceId) {
    return LIVING_ROOM.deviceId.equals(deviceId) ? LIVING_ROOM : null;
  }

  public String getName() {
    return name;
  }

  /** The device as Play services describes it: id, name, model, audio and video out. */
  public CastDevice device() {
    Parcel parcel = Parcel.obtain();
    try {
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeString(parcel, 2, deviceId, false);
      SafeParcelWriter.writeString(parcel, 4, name, false);
      SafeParcelWriter.writeString(parcel, 5, "Stand-in TV", false);
      SafeParcelWriter.writeInt(parcel, 9, CastDevice.CAPABILITY_VIDEO_OUT | CastDevice.CAPABILITY_AUDIO_OUT);
      SafeParcelWriter.finishObjectHeader(parcel, header);
      parcel.setDataPosition(0);
      return CastDevice.CREATOR.createFromParcel(parcel);
    } finally {
      parcel.recycle();
    }
  }

  public Bundle deviceExtras() {
    Bundle extras = new Bundle();
    device().putInBundle(extras);
    return extras;
  }

  /** Starts the application, or joins it when it already runs and is not to be relaunched; gives the session id. */
  public synchronized String launch(String applicationId, boolean relaunch) {
    if (relaunch || sessionId == null || !applicationId.equals(this.applicationId)) {
      stopApplication();
      this.applicationId = applicationId;
      sessionId = UUID.randomUUID().toString();
    }
    return sessionId;
  }

  public synchronized String getSessionId() {
    return sessionId;
  }

  public synchronized void connect(Sender sender) {
    this.sender = sender;
  }

  public synchronized void disconnect(Sender sender) {
    if (this.sender == sender) {
      this.sender = null;
    }
  }

  /** Ends the application and its media session. */
  public synchronized void stopApplication() {
    applicationId = null;
    sessionId = null;
    clearQueue(MediaStatus.IDLE_REASON_CANCELED);
  }

  public synchronized void load(MediaLoadRequestData request) {
    MediaQueueData queue = request.getQueueData();
    List<MediaQueueItem> loaded = new ArrayList<>();
    if (queue != null && queue.getItems() != null) {
      loaded.addAll(queue.getItems());
    } else if (request.getMediaInfo() != null) {
      loaded.add(new MediaQueueItem.Builder(request.getMediaInfo()).build());
    }
    items.clear();
    for (MediaQueueItem item : loaded) {
      try {
        MediaQueueItem copy = new MediaQueueItem(item.toJson());
        copy.getWriter().setItemId(nextItemId++);
        items.add(copy);
      } catch (JSONException e) {
        throw new IllegalArgumentException(e);
      }
    }
    loadData = request.getCustomData();
    mediaSessionId++;
    if (items.isEmpty()) {
      clearQueue(MediaStatus.IDLE_REASON_ERROR);
      return;
    }
    current = queue != null ? Math.max(0, Math.min(queue.getStartIndex(), items.size() - 1)) : 0;
    repeatMode = queue != null ? queue.getRepeatMode() : MediaStatus.REPEAT_MODE_REPEAT_OFF;
    long start = request.getCurrentTime() > 0 ? request.getCurrentTime() : queue != null ? queue.getStartTime() : 0;
    boolean autoplay = request.getAutoplay() == null || request.getAutoplay();
    startItem(current, Math.max(0, start), autoplay ? MediaStatus.PLAYER_STATE_PLAYING : MediaStatus.PLAYER_STATE_PAUSED);
    sendStatus();
  }

  public synchronized void play() {
    if (playerState == MediaStatus.PLAYER_STATE_PAUSED) {
      positionMs = position();
      sinceMs = now();
      playerState = MediaStatus.PLAYER_STATE_PLAYING;
    }
    sendStatus();
  }

  public synchronized void pause() {
    if (playerState == MediaStatus.PLAYER_STATE_PLAYING) {
      positionMs = position();
      playerState = MediaStatus.PLAYER_STATE_PAUSED;
    }
    sendStatus();
  }

  public synchronized void stop() {
    clearQueue(MediaStatus.IDLE_REASON_CANCELED);
    sendStatus();
  }

  public synchronized void seek(long toMs) {
    if (!items.isEmpty()) {
      positionMs = Math.max(0, toMs);
      sinceMs = now();
    }
    sendStatus();
  }

  public synchronized void jump(int itemId, long toMs) {
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).getItemId() == itemId) {
        startItem(i, Math.max(0, toMs), playerState == MediaStatus.PLAYER_STATE_PAUSED
            ? MediaStatus.PLAYER_STATE_PAUSED : MediaStatus.PLAYER_STATE_PLAYING);
      }
    }
    sendStatus();
  }

  public synchronized void setRepeatMode(int mode) {
    repeatMode = mode;
    sendStatus();
  }

  public synchronized void requestStatus() {
    sendStatus();
  }

  /** A message from the sender on one of the application's namespaces. */
  public synchronized void message(String namespace, String message) {
    if (SESSION_STATUS_NAMESPACE.equals(namespace) && sender != null) {
      sender.onMessage(namespace, queueInfo().toString());
    }
  }

  /** The media status as the receiver reports it now. */
  public synchronized MediaStatus status() {
    advance();
    MediaStatus.Builder status = new MediaStatus.Builder()
        .setMediaSessionId(mediaSessionId)
        .setPlayerState(playerState)
        .setIdleReason(idleReason)
        .setQueueRepeatMode(repeatMode)
        .setPlaybackRate(1)
        .setQueueItems(new ArrayList<>(items))
        .setStreamPosition(position());
    if (!items.isEmpty()) {
      MediaQueueItem item = items.get(current);
      status.setCurrentItemId(item.getItemId()).setMediaInfo(item.getMedia());
    }
    return status.build();
  }

  private JSONObject queueInfo() {
    JSONObject info = new JSONObject();
    try {
      if (loadData != null && loadData.optJSONObject("queueInfo") != null) {
        info = new JSONObject(loadData.getJSONObject("queueInfo").toString());
        JSONObject account = loadData.optJSONObject("subscription");
        String userId = account != null ? account.optString("userId") : "";
        if (userId.matches("\\d+")) {
          info.put("userId", Integer.parseInt(userId));
        }
        JSONArray order = new JSONArray();
        for (MediaQueueItem item : items) {
          JSONObject data = item.getCustomData();
          JSONObject track = data != null ? data.optJSONObject("track") : null;
          if (track != null) {
            order.put(track.getLong("trackId"));
          }
        }
        info.put("trackIdOrder", order);
      }
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
    return info;
  }

  private void startItem(int index, long atMs, int state) {
    current = index;
    positionMs = atMs;
    sinceMs = now();
    playerState = state;
    idleReason = MediaStatus.IDLE_REASON_NONE;
  }

  private void clearQueue(int reason) {
    items.clear();
    loadData = null;
    current = 0;
    positionMs = 0;
    playerState = MediaStatus.PLAYER_STATE_IDLE;
    idleReason = reason;
  }

  /** Items whose known duration has passed end, and the next starts as the repeat mode says. */
  private void advance() {
    while (playerState == MediaStatus.PLAYER_STATE_PLAYING) {
      long duration = duration(items.get(current));
      long played = position();
      if (duration <= 0 || played < duration) {
        return;
      }
      long endedAt = now() - (played - duration);
      int next = repeatMode == MediaStatus.REPEAT_MODE_REPEAT_SINGLE ? current : current + 1;
      if (next >= items.size() && repeatMode != MediaStatus.REPEAT_MODE_REPEAT_OFF) {
        next = 0;
      }
      if (next >= items.size()) {
        positionMs = duration;
        playerState = MediaStatus.PLAYER_STATE_IDLE;
        idleReason = MediaStatus.IDLE_REASON_FINISHED;
        return;
      }
      startItem(next, 0, MediaStatus.PLAYER_STATE_PLAYING);
      sinceMs = endedAt;
    }
  }

  private static long duration(MediaQueueItem item) {
    MediaInfo media = item.getMedia();
    return media != null ? media.getStreamDuration() : MediaInfo.UNKNOWN_DURATION;
  }

  private long position() {
    return playerState == MediaStatus.PLAYER_STATE_PLAYING ? positionMs + now() - sinceMs : positionMs;
  }

  private void sendStatus() {
    if (sender != null) {
      sender.onStatus(status(), now());
    }
  }

  /** The device's own clock. */
  public static long now() {
    return System.currentTimeMillis();
  }
}
