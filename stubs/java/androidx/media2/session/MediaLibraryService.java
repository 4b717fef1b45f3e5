// Stand-in for androidx.media2 (media2-common / media2-session, which no registry here serves).
// A session service that also offers a browsable library, answered by the app's callback.
package androidx.media2.session;

import android.app.PendingIntent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.media2.common.MediaItem;
import androidx.media2.common.SessionPlayer;
import java.util.concurrent.Executor;

/**
 * Offers the library session, its builder and the default browse callback, all built on the
 * compat-only MediaSession, so library calls here reach no media2 controller.
 */
public abstract class MediaLibraryService extends MediaSessionService {
  public static final String SERVICE_INTERFACE = "androidx.media2.session.MediaLibraryService";

  @Nullable
  @Override
  public abstract MediaLibrarySession onGetSession(MediaSession.ControllerInfo controllerInfo);

  public static final class MediaLibrarySession extends MediaSession {
    MediaLibrarySession(
        MediaLibraryService service,
        SessionPlayer player,
        @Nullable PendingIntent sessionActivity,
        Executor callbackExecutor,
        MediaLibrarySessionCallback callback) {
      // Every library session built here gets this one fixed id, while media2's builder takes the
      // id from setId.
      super(service, "MediaLibrarySession", player, sessionActivity, callbackExecutor, callback);
    }

    /**
     * Tells a subscribed controller that a parent's children changed. Only media2 controllers get
     * this notice, and none can connect here, so there is nobody to tell.
     */
    public void notifyChildrenChanged(
        ControllerInfo controller, String parentId, int itemCount, @Nullable LibraryParams params) {
      if (parentId == null || parentId.isEmpty()) {
        throw new IllegalArgumentException("parentId shouldn't be empty");
      }
      if (itemCount < 0) {
        throw new IllegalArgumentException("itemCount shouldn't be negative");
      }
    }

    public abstract static class MediaLibrarySessionCallback extends SessionCallback {
      public LibraryResult onGetLibraryRoot(
          MediaLibrarySession session, ControllerInfo controller, @Nullable LibraryParams params) {
        return new LibraryResult(LibraryResult.RESULT_ERROR_NOT_SUPPORTED, (MediaItem) null, null);
      }

      public LibraryResult onGetChildren(
          MediaLibrarySession session,
          ControllerInfo controller,
          String parentId,
          int page,
          int pageSize,
          @Nullable LibraryParams params) {
        return new LibraryResult(LibraryResult.RESULT_ERROR_NOT_SUPPORTED, (MediaItem) null, null);
      }

      public LibraryResult onGetSearchResult(
          MediaLibrarySession session,
          ControllerInfo controller,
          String query,
          int page,
          int pageSize,
          @Nullable LibraryParams params) {
        return new LibraryResult(LibraryResult.RESULT_ERROR_NOT_SUPPORTED, (MediaItem) null, null);
      }

      public int onSubscribe(
          MediaLibrarySession session,
          ControllerInfo controller,
          String parentId,
          @Nullable LibraryParams params) {
        return LibraryResult.RESULT_ERROR_NOT_SUPPORTED;
      }
    }

    public static final class Builder {
      private final MediaLibraryService service;
      private final SessionPlayer player;
      private final Executor callbackExecutor;
      private final MediaLibrarySessionCallback callback;
      @Nullable private PendingIntent sessionActivity;

      public Builder(
          MediaLibraryService service,
          SessionPlayer player,
          Executor callbackExecutor,
          MediaLibrarySessionCallback callback) {
        this.service = service;
        this.player = player;
        this.callbackExecutor = callbackExecutor;
        this.callback = callback;
      }

      public Builder setSessionActivity(@Nullable PendingIntent pendingIntent) {
        sessionActivity = pendingIntent;
        return this;
      }

      public MediaLibrarySession build() {
        return new MediaLibrarySession(
            service, player, sessionActivity, callbackExecutor, callback);
      }
    }
  }

  /** Options a browser passes with a library request. */
  public static final class LibraryParams {
    @Nullable private final Bundle extras;

    LibraryParams(@Nullable Bundle extras) {
      this.extras = extras;
    }

    @Nullable
    public Bundle getExtras() {
      return extras;
    }

    public static final class Builder {
      @Nullable private Bundle extras;

      public Builder setExtras(@Nullable Bundle extras) {
        this.extras = extras;
        return this;
      }

      public LibraryParams build() {
        return new LibraryParams(extras);
      }
    }
  }
}
