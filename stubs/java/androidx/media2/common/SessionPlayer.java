// Stand-in for androidx.media2 (media2-common / media2-session, which no registry here serves).
// The player a session exposes. Holds the registered callbacks, each with the executor it is to be
// called on; subclasses tell them of changes of item and of state.
package androidx.media2.common;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class SessionPlayer implements Closeable {
  public static final int PLAYER_STATE_IDLE = 0;
  public static final int PLAYER_STATE_PAUSED = 1;
  public static final int PLAYER_STATE_PLAYING = 2;

  private final List<Pair<PlayerCallback, Executor>> callbacks = new ArrayList<>();

  public final void registerPlayerCallback(Executor executor, PlayerCallback callback) {
    if (executor == null || callback == null) {
      throw new NullPointerException("executor and callback must not be null");
    }
    synchronized (callbacks) {
      for (Pair<PlayerCallback, Executor> pair : callbacks) {
        if (pair.first == callback) {
          return;
        }
      }
      callbacks.add(new Pair<>(callback, executor));
    }
  }

  public final void unregisterPlayerCallback(PlayerCallback callback) {
    synchronized (callbacks) {
      for (int i = callbacks.size() - 1; i >= 0; i--) {
        if (callbacks.get(i).first == callback) {
          callbacks.remove(i);
        }
      }
    }
  }

  /** A copy of the registered callbacks with their executors. */
  protected final List<Pair<PlayerCallback, Executor>> getCallbacks() {
    synchronized (callbacks) {
      return new ArrayList<>(callbacks);
    }
  }

  /** One of the PLAYER_STATE_ values; a player that tells of no state stays idle. */
  public int getPlayerState() {
    return PLAYER_STATE_IDLE;
  }

  @Override
  public void close() {
    synchronized (callbacks) {
      callbacks.clear();
    }
  }

  public abstract static class PlayerCallback {
    public void onCurrentMediaItemChanged(SessionPlayer player, @Nullable MediaItem item) {}

    public void onPlayerStateChanged(SessionPlayer player, int playerState) {}
  }
}
