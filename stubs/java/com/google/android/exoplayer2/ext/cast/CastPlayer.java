// Stand-in for ExoPlayer's extension-cast CastPlayer (not served at 2.19.1). A Player over the
// current Cast session's RemoteMediaClient (play-services-cast-framework): the state is read from
// the receiver's media status, and commands are handed on to the RemoteMediaClient. Queues are
// loaded by the app itself through the RemoteMediaClient.
package com.google.android.exoplayer2.ext.cast;

import android.os.Looper;
import androidx.annotation.Nullable;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;

public class CastPlayer extends SimpleBasePlayer {
  /**
   * Unlike the real CastPlayer, this offers no command to change media items or playback speed, so
   * those Player calls are not carried out here.
   */
  private static final Commands COMMANDS =
      new Commands.Builder()
          .addAll(
              COMMAND_PLAY_PAUSE,
              COMMAND_PREPARE,
              COMMAND_STOP,
              COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM,
              COMMAND_SEEK_TO_MEDIA_ITEM,
              COMMAND_SEEK_TO_DEFAULT_POSITION,
              COMMAND_SEEK_TO_NEXT_MEDIA_ITEM,
              COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM,
              COMMAND_SEEK_TO_NEXT,
              COMMAND_SEEK_TO_PREVIOUS,
              COMMAND_SET_REPEAT_MODE,
              COMMAND_GET_CURRENT_MEDIA_ITEM,
              COMMAND_GET_TIMELINE,
              COMMAND_RELEASE)
          .build();

  private final SessionManager sessionManager;
  private final MediaItemConverter mediaItemConverter;
  private final RemoteMediaClient.Callback statusCallback =
      new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
          invalidateState();
        }

        @Override
        public void onQueueStatusUpdated() {
          invalidateState();
        }
      };
  private final SessionManagerListener<CastSession> sessionListener = new SessionListener();
  @Nullable private RemoteMediaClient remoteMediaClient;

  public CastPlayer(CastContext castContext, MediaItemConverter mediaItemConverter) {
    super(Looper.getMainLooper());
    this.sessionManager = castContext.getSessionManager();
    this.mediaItemConverter = mediaItemConverter;
    sessionManager.addSessionManagerListener(sessionListener, CastSession.class);
    CastSession session = sessionManager.getCurrentCastSession();
    setRemoteMediaClient(session != null ? session.getRemoteMediaClient() : null);
  }

  /** Whether a Cast session is connected, so that commands reach a receiver. */
  public boolean isCastSessionAvailable() {
    return remoteMediaClient != null;
  }

  private void setRemoteMediaClient(@Nullable RemoteMediaClient client) {
    if (remoteMediaClient == client) {
      return;
    }
    if (remoteMediaClient != null) {
      remoteMediaClient.unregisterCallback(statusCallback);
    }
    remoteMediaClient = client;
    if (client != null) {
      client.registerCallback(statusCallback);
    }
    invalidateState();
  }

  @Override
  protected State getState() {
    State.Builder state = new State.Builder().setAvailableCommands(COMMANDS);
    RemoteMediaClient client = remoteMediaClient;
    MediaStatus status = client != null ? client.getMediaStatus() : null;
    if (status == null || status.getQueueItemCount() == 0) {
      return state.setPlaybackState(STATE_IDLE).build();
    }
    List<MediaItemData> playlist = new ArrayList<>();
    int currentIndex = 0;
    for (int i = 0; i < status.getQueueItemCount(); i++) {
      MediaQueueItem queueItem = status.getQueueItem(i);
      if (queueItem == null) {
        continue;
      }
      if (queueItem.getItemId() == status.getCurrentItemId()) {
        currentIndex = playlist.size();
      }
      MediaItem mediaItem = mediaItemConverter.toMediaItem(queueItem);
      // Only the current item gets a duration, taken from the stream; the others stay unset,
      // whereas the real CastPlayer takes each queue item's duration from its media info.
      long durationMs =
          queueItem.getItemId() == status.getCurrentItemId() ? client.getStreamDuration() : 0;
      playlist.add(
          new MediaItemData.Builder(queueItem.getItemId())
              .setMediaItem(mediaItem)
              .setIsSeekable(true)
              .setDurationUs(durationMs > 0 ? C.msToUs(durationMs) : C.TIME_UNSET)
              .build());
    }
    if (playlist.isEmpty()) {
      return state.setPlaybackState(STATE_IDLE).build();
    }
    int playerState = status.getPlayerState();
    boolean playWhenReady =
        playerState == MediaStatus.PLAYER_STATE_PLAYING
            || playerState == MediaStatus.PLAYER_STATE_BUFFERING
            || playerState == MediaStatus.PLAYER_STATE_LOADING;
    int playbackState;
    switch (playerState) {
      case MediaStatus.PLAYER_STATE_PLAYING:
      case MediaStatus.PLAYER_STATE_PAUSED:
        playbackState = STATE_READY;
        break;
      case MediaStatus.PLAYER_STATE_BUFFERING:
      case MediaStatus.PLAYER_STATE_LOADING:
        playbackState = STATE_BUFFERING;
        break;
      default:
        playbackState =
            status.getIdleReason() == MediaStatus.IDLE_REASON_FINISHED ? STATE_ENDED : STATE_IDLE;
    }
    return state
        .setPlaylist(playlist)
        .setCurrentMediaItemIndex(currentIndex)
        .setPlayWhenReady(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_REMOTE)
        .setPlaybackState(playbackState)
        .setRepeatMode(toPlayerRepeatMode(status.getQueueRepeatMode()))
        .setContentPositionMs(client::getApproximateStreamPosition)
        .build();
  }

  @Override
  protected ListenableFuture<?> handleSetPlayWhenReady(boolean playWhenReady) {
    if (remoteMediaClient != null) {
      if (playWhenReady) {
        remoteMediaClient.play();
      } else {
        remoteMediaClient.pause();
      }
    }
    // The future completes at once, so the state is read again from the receiver's status before
    // the receiver has answered; the real CastPlayer keeps the requested state until the command's
    // result comes back.
    return Futures.immediateVoidFuture();
  }

  @Override
  protected ListenableFuture<?> handlePrepare() {
    return Futures.immediateVoidFuture();
  }

  @Override
  protected ListenableFuture<?> handleStop() {
    if (remoteMediaClient != null) {
      remoteMediaClient.stop();
    }
    return Futures.immediateVoidFuture();
  }

  @Override
  protected ListenableFuture<?> handleRelease() {
    sessionManager.removeSessionManagerListener(sessionListener, CastSession.class);
    setRemoteMediaClient(null);
    return Futures.immediateVoidFuture();
  }

  @Override
  protected ListenableFuture<?> handleSetRepeatMode(int repeatMode) {
    if (remoteMediaClient != null) {
      remoteMediaClient.queueSetRepeatMode(toCastRepeatMode(repeatMode), null);
    }
    return Futures.immediateVoidFuture();
  }

  @Override
  protected ListenableFuture<?> handleSeek(int mediaItemIndex, long positionMs, int seekCommand) {
    RemoteMediaClient client = remoteMediaClient;
    MediaStatus status = client != null ? client.getMediaStatus() : null;
    if (status != null && mediaItemIndex >= 0) {
      long position = positionMs == C.TIME_UNSET ? 0 : positionMs;
      MediaQueueItem item = status.getQueueItem(mediaItemIndex);
      if (item == null || item.getItemId() == status.getCurrentItemId()) {
        client.seek(position);
      } else {
        client.queueJumpToItem(item.getItemId(), position, null);
      }
    }
    return Futures.immediateVoidFuture();
  }

  private static int toPlayerRepeatMode(int castRepeatMode) {
    switch (castRepeatMode) {
      case MediaStatus.REPEAT_MODE_REPEAT_SINGLE:
        return Player.REPEAT_MODE_ONE;
      case MediaStatus.REPEAT_MODE_REPEAT_ALL:
      case MediaStatus.REPEAT_MODE_REPEAT_ALL_AND_SHUFFLE:
        return Player.REPEAT_MODE_ALL;
      default:
        return Player.REPEAT_MODE_OFF;
    }
  }

  private static int toCastRepeatMode(int repeatMode) {
    switch (repeatMode) {
      case Player.REPEAT_MODE_ONE:
        return MediaStatus.REPEAT_MODE_REPEAT_SINGLE;
      case Player.REPEAT_MODE_ALL:
        return MediaStatus.REPEAT_MODE_REPEAT_ALL;
      default:
        return MediaStatus.REPEAT_MODE_REPEAT_OFF;
    }
  }

  private final class SessionListener implements SessionManagerListener<CastSession> {
    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
      setRemoteMediaClient(session.getRemoteMediaClient());
    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
      setRemoteMediaClient(session.getRemoteMediaClient());
    }

    @Override
    public void onSessionEnded(CastSession session, int error) {
      setRemoteMediaClient(null);
    }

    @Override
    public void onSessionSuspended(CastSession session, int reason) {
      setRemoteMediaClient(null);
    }

    @Override
    public void onSessionStarting(CastSession session) {}

    @Override
    public void onSessionStartFailed(CastSession session, int error) {}

    @Override
    public void onSessionEnding(CastSession session) {}

    @Override
    public void onSessionResuming(CastSession session, String sessionId) {}

    @Override
    public void onSessionResumeFailed(CastSession session, int error) {}
  }
}
