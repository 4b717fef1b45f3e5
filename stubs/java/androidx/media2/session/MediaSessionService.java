// Stand-in for androidx.media2 (media2-common / media2-session, which no registry here serves).
// A service that holds sessions. Media button intents started on it are handed on to its
// sessions' MediaSessionCompat; media2 controllers cannot bind here. A legacy browser (Android
// Auto, a MediaBrowserCompat) binding with the MediaBrowserService action gets LegacyBrowser.
package androidx.media2.session;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import androidx.annotation.Nullable;
import androidx.media.MediaBrowserServiceCompat;
import androidx.media.MediaSessionManager;
import androidx.media.session.MediaButtonReceiver;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class MediaSessionService extends Service {
  private final List<MediaSession> sessions = new CopyOnWriteArrayList<>();

  void addSession(MediaSession session) {
    sessions.add(session);
  }

  void removeSession(MediaSession session) {
    sessions.remove(session);
  }

  @Nullable
  public abstract MediaSession onGetSession(MediaSession.ControllerInfo controllerInfo);

  @Nullable
  public MediaNotification onUpdateNotification(MediaSession session) {
    return null;
  }

  @Override
  public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
    if (intent != null && Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
      for (MediaSession session : sessions) {
        MediaButtonReceiver.handleIntent(session.getSessionCompat(), intent);
      }
    }
    return START_STICKY;
  }

  @Nullable private LegacyBrowser browser;

  /** As media2 does, the session is asked for as the legacy controller when a legacy browser binds. */
  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    if (!MediaBrowserServiceCompat.SERVICE_INTERFACE.equals(intent.getAction())) {
      return null;
    }
    MediaSession session = onGetSession(
        new MediaSession.ControllerInfo(MediaSessionManager.RemoteUserInfo.LEGACY_CONTROLLER));
    if (!(session instanceof MediaLibraryService.MediaLibrarySession)) {
      return null;
    }
    if (browser == null) {
      browser = new LegacyBrowser(this, (MediaLibraryService.MediaLibrarySession) session);
    }
    return browser.onBind(intent);
  }

  public static class MediaNotification {
    private final int notificationId;
    private final Notification notification;

    public MediaNotification(int notificationId, Notification notification) {
      this.notificationId = notificationId;
      this.notification = notification;
    }

    public int getNotificationId() {
      return notificationId;
    }

    public Notification getNotification() {
      return notification;
    }
  }
}
