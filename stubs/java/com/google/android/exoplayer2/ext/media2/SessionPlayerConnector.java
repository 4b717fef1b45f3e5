// Stand-in for ExoPlayer's extension-media2 SessionPlayerConnector (not served at 2.19.1). Exposes
// an ExoPlayer Player as a media2 SessionPlayer: the player's item changes are converted and handed
// on to the registered SessionPlayer callbacks, and so are its changes between playing (set to play,
// ready or buffering) and paused.
package com.google.android.exoplayer2.ext.media2;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.media2.common.SessionPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import java.util.concurrent.Executor;

public final class SessionPlayerConnector extends SessionPlayer {
  private final Player player;
  private final MediaItemConverter mediaItemConverter;
  private final Player.Listener listener =
      new Player.Listener() {
        @Override
        public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
          notifyCurrentMediaItemChanged(mediaItem);
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
          notifyPlayerStateChanged();
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
          notifyPlayerStateChanged();
        }
      };

  public SessionPlayerConnector(Player player, MediaItemConverter mediaItemConverter) {
    this.player = player;
    this.mediaItemConverter = mediaItemConverter;
    player.addListener(listener);
  }

  /** Tells the callbacks of the player's state on each change of its play-when-ready or playback state. */
  private void notifyPlayerStateChanged() {
    int state = getPlayerState();
    for (Pair<PlayerCallback, Executor> pair : getCallbacks()) {
      PlayerCallback callback = pair.first;
      pair.second.execute(() -> callback.onPlayerStateChanged(this, state));
    }
  }

  private void notifyCurrentMediaItemChanged(@Nullable MediaItem mediaItem) {
    androidx.media2.common.MediaItem item =
        mediaItem == null ? null : mediaItemConverter.convertToMedia2MediaItem(mediaItem);
    for (Pair<PlayerCallback, Executor> pair : getCallbacks()) {
      PlayerCallback callback = pair.first;
      pair.second.execute(() -> callback.onCurrentMediaItemChanged(this, item));
    }
  }

  @Override
  public int getPlayerState() {
    int playbackState = player.getPlaybackState();
    if (playbackState == Player.STATE_IDLE) {
      return PLAYER_STATE_IDLE;
    }
    return playbackState != Player.STATE_ENDED && player.getPlayWhenReady()
        ? PLAYER_STATE_PLAYING
        : PLAYER_STATE_PAUSED;
  }

  @Override
  public void close() {
    player.removeListener(listener);
    super.close();
  }
}
