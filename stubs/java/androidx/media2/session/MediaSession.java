// Stand-in for androidx.media2 (media2-common / media2-session, which no registry here serves).
// A session over a MediaSessionCompat: system and legacy controllers reach the app through that
// compat session, whose transport controls are turned into SessionCommands for the callback. The
// compat session's playback state follows the player, with the four transport actions, so that
// media keys (a headset's, a Bluetooth device's) reach those controls; its metadata is the current
// item's (title, artist, artwork and the other keys the app gives its items) from each item change.
// There is no media2 controller binding here.
package androidx.media2.session;

import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.media.MediaSessionManager;
import androidx.media2.common.MediaItem;
import androidx.media2.common.MediaMetadata;
import androidx.media2.common.SessionPlayer;
import java.io.Closeable;
import java.util.concurrent.Executor;

/**
 * Wraps a compat session that mirrors the player's state and current item and hands its transport
 * calls to the callback, without driving the player itself as media2 does.
 */
public class MediaSession implements Closeable {
  private final Context context;
  private final MediaSessionCompat sessionCompat;
  private final Executor callbackExecutor;
  private final SessionCallback callback;
  private volatile SessionPlayer player;
  private final SessionPlayer.PlayerCallback playerCallback =
      new SessionPlayer.PlayerCallback() {
        @Override
        public void onPlayerStateChanged(SessionPlayer player, int playerState) {
          publishState(playerState);
        }

        @Override
        public void onCurrentMediaItemChanged(SessionPlayer player, @Nullable MediaItem item) {
          publishMetadata(item == null ? null : item.getMetadata());
        }
      };

  MediaSession(
      Context context,
      String id,
      SessionPlayer player,
      @Nullable PendingIntent sessionActivity,
      Executor callbackExecutor,
      SessionCallback callback) {
    this.context = context;
    this.player = player;
    this.callbackExecutor = callbackExecutor;
    this.callback = callback;
    sessionCompat = new MediaSessionCompat(context, id);
    if (sessionActivity != null) {
      sessionCompat.setSessionActivity(sessionActivity);
    }
    sessionCompat.setCallback(new CompatCallback(), new Handler(Looper.getMainLooper()));
    sessionCompat.setActive(true);
    player.registerPlayerCallback(ContextCompat.getMainExecutor(context), playerCallback);
    publishState(player.getPlayerState());
    if (context instanceof MediaSessionService) {
      ((MediaSessionService) context).addSession(this);
    }
  }

  public SessionPlayer getPlayer() {
    return player;
  }

  /** Makes the session expose another player. */
  public void updatePlayer(SessionPlayer player) {
    if (player == null) {
      throw new NullPointerException("player must not be null");
    }
    this.player.unregisterPlayerCallback(playerCallback);
    this.player = player;
    player.registerPlayerCallback(ContextCompat.getMainExecutor(context), playerCallback);
    publishState(player.getPlayerState());
  }

  private void publishState(int playerState) {
    // An error state shows as STATE_NONE here, where media2 maps it to STATE_ERROR.
    int state =
        playerState == SessionPlayer.PLAYER_STATE_PLAYING
            ? PlaybackStateCompat.STATE_PLAYING
            : playerState == SessionPlayer.PLAYER_STATE_PAUSED
                ? PlaybackStateCompat.STATE_PAUSED
                : PlaybackStateCompat.STATE_NONE;
    sessionCompat.setPlaybackState(
        new PlaybackStateCompat.Builder()
            .setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1f)
            .setActions(
                PlaybackStateCompat.ACTION_PLAY
                    | PlaybackStateCompat.ACTION_PAUSE
                    | PlaybackStateCompat.ACTION_PLAY_PAUSE
                    | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                    | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
            .build());
  }

  private void publishMetadata(@Nullable MediaMetadata metadata) {
    if (metadata == null) {
      sessionCompat.setMetadata(null);
      return;
    }
    MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
    // Only these text keys and the duration are copied; media2 carries over the whole metadata,
    // bitmaps included.
    for (String key :
        new String[] {
          MediaMetadata.METADATA_KEY_MEDIA_ID,
          MediaMetadata.METADATA_KEY_TITLE,
          MediaMetadata.METADATA_KEY_ARTIST,
          MediaMetadata.METADATA_KEY_ART_URI,
          MediaMetadata.METADATA_KEY_DISPLAY_TITLE,
          MediaMetadata.METADATA_KEY_DISPLAY_SUBTITLE,
          MediaMetadata.METADATA_KEY_DISPLAY_DESCRIPTION
        }) {
      String value = metadata.getString(key);
      if (value != null) {
        builder.putString(key, value);
      }
    }
    builder.putLong(MediaMetadata.METADATA_KEY_DURATION, metadata.getLong(MediaMetadata.METADATA_KEY_DURATION));
    sessionCompat.setMetadata(builder.build());
  }

  public Executor getCallbackExecutor() {
    return callbackExecutor;
  }

  public SessionCallback getCallback() {
    return callback;
  }

  public MediaSessionCompat getSessionCompat() {
    return sessionCompat;
  }

  public MediaSessionCompat.Token getSessionCompatToken() {
    return sessionCompat.getSessionToken();
  }

  @Override
  public void close() {
    player.unregisterPlayerCallback(playerCallback);
    if (context instanceof MediaSessionService) {
      ((MediaSessionService) context).removeSession(this);
    }
    sessionCompat.setActive(false);
    sessionCompat.release();
  }

  private ControllerInfo currentController() {
    MediaSessionManager.RemoteUserInfo info = sessionCompat.getCurrentControllerInfo();
    return new ControllerInfo(info.getPackageName());
  }

  /** Routes a transport control to the callback as a command from the calling controller. */
  private final class CompatCallback extends MediaSessionCompat.Callback {
    private void dispatch(int commandCode) {
      ControllerInfo controller = currentController();
      // The callback's answer is dropped and the player is never called; in media2 a success from
      // onCommandRequest makes the session run the command on the player.
      callbackExecutor.execute(
          () -> callback.onCommandRequest(MediaSession.this, controller, new SessionCommand(commandCode)));
    }

    @Override
    public void onPlay() {
      dispatch(SessionCommand.COMMAND_CODE_PLAYER_PLAY);
    }

    @Override
    public void onPause() {
      dispatch(SessionCommand.COMMAND_CODE_PLAYER_PAUSE);
    }

    @Override
    public void onSkipToNext() {
      dispatch(SessionCommand.COMMAND_CODE_PLAYER_SKIP_TO_NEXT_PLAYLIST_ITEM);
    }

    @Override
    public void onSkipToPrevious() {
      dispatch(SessionCommand.COMMAND_CODE_PLAYER_SKIP_TO_PREVIOUS_PLAYLIST_ITEM);
    }

    @Override
    public void onPlayFromUri(Uri uri, Bundle extras) {
      ControllerInfo controller = currentController();
      callbackExecutor.execute(
          () -> callback.onSetMediaUri(MediaSession.this, controller, uri, extras));
    }

    /** A voice search ("play X") reaches the callback as media2 hands it on: a playFromSearch URI. */
    @Override
    public void onPlayFromSearch(String query, Bundle extras) {
      onPlayFromUri(Uri.parse("androidx://media2-session/playFromSearch").buildUpon()
          .appendQueryParameter("query", query).build(), extras);
    }

    /** A tap on a playable item (a car's, say) reaches the callback as a playFromMediaId URI with the id. */
    @Override
    public void onPlayFromMediaId(String mediaId, Bundle extras) {
      onPlayFromUri(Uri.parse("androidx://media2-session/playFromMediaId").buildUpon()
          .appendQueryParameter("id", mediaId).build(), extras);
    }
  }

  /** The app that sent a request. */
  public static final class ControllerInfo {
    private final String packageName;

    ControllerInfo(String packageName) {
      this.packageName = packageName;
    }

    public String getPackageName() {
      return packageName;
    }
  }

  public abstract static class SessionCallback {
    @Nullable
    public SessionCommandGroup onConnect(MediaSession session, ControllerInfo controller) {
      return new SessionCommandGroup(
          SessionCommand.COMMAND_CODE_PLAYER_PLAY,
          SessionCommand.COMMAND_CODE_PLAYER_PAUSE,
          SessionCommand.COMMAND_CODE_PLAYER_SKIP_TO_PREVIOUS_PLAYLIST_ITEM,
          SessionCommand.COMMAND_CODE_PLAYER_SKIP_TO_NEXT_PLAYLIST_ITEM);
    }

    public int onCommandRequest(
        MediaSession session, ControllerInfo controller, SessionCommand command) {
      return LibraryResult.RESULT_SUCCESS;
    }

    public int onSetMediaUri(
        MediaSession session, ControllerInfo controller, Uri uri, @Nullable Bundle extras) {
      return LibraryResult.RESULT_ERROR_NOT_SUPPORTED;
    }
  }
}
