// Stand-in for androidx.media2 (media2-session, which no registry here serves): the legacy browser
// service beside a library session. A MediaBrowserCompat (Android Auto) gets the library root and
// children from the session's callback, run on its callback executor, and the session's token.
package androidx.media2.session;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import androidx.annotation.Nullable;
import androidx.media.MediaBrowserServiceCompat;
import androidx.media2.common.MediaItem;
import androidx.media2.common.MediaMetadata;
import java.util.ArrayList;
import java.util.List;

final class LegacyBrowser extends MediaBrowserServiceCompat {
  private final MediaLibraryService.MediaLibrarySession session;
  private final MediaLibraryService.MediaLibrarySession.MediaLibrarySessionCallback callback;
  private volatile MediaSession.ControllerInfo browser;

  LegacyBrowser(Context service, MediaLibraryService.MediaLibrarySession session) {
    this.session = session;
    this.callback = (MediaLibraryService.MediaLibrarySession.MediaLibrarySessionCallback) session.getCallback();
    attachBaseContext(service);
    onCreate();
    setSessionToken(session.getSessionCompatToken());
  }

  /** No root (the connection is refused) when the callback gives no root item. */
  @Nullable
  @Override
  public BrowserRoot onGetRoot(String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
    browser = new MediaSession.ControllerInfo(clientPackageName);
    LibraryResult result = callback.onGetLibraryRoot(session, browser,
        new MediaLibraryService.LibraryParams.Builder().setExtras(rootHints).build());
    MediaItem root = result.getMediaItem();
    if (result.getResultCode() != LibraryResult.RESULT_SUCCESS || root == null || root.getMetadata() == null) {
      return null;
    }
    return new BrowserRoot(root.getMetadata().getMediaId(), rootHints);
  }

  @Override
  public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
    result.detach();
    MediaSession.ControllerInfo controller = browser;
    session.getCallbackExecutor().execute(() -> {
      LibraryResult children = callback.onGetChildren(session, controller, parentId, 0, Integer.MAX_VALUE, null);
      if (children.getResultCode() != LibraryResult.RESULT_SUCCESS || children.getMediaItems() == null) {
        result.sendResult(null);
        return;
      }
      List<MediaBrowserCompat.MediaItem> items = new ArrayList<>();
      for (MediaItem item : children.getMediaItems()) {
        items.add(toLegacy(item.getMetadata()));
      }
      result.sendResult(items);
    });
  }

  private static MediaBrowserCompat.MediaItem toLegacy(MediaMetadata metadata) {
    String title = metadata.getString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE);
    // Only the media id, title and subtitle carry over here, whereas androidx.media2's own
    // conversion also copies the description, icon and extras.
    MediaDescriptionCompat description = new MediaDescriptionCompat.Builder()
        .setMediaId(metadata.getMediaId())
        .setTitle(title != null ? title : metadata.getString(MediaMetadata.METADATA_KEY_TITLE))
        .setSubtitle(metadata.getString(MediaMetadata.METADATA_KEY_DISPLAY_SUBTITLE))
        .build();
    int flags = (metadata.getLong(MediaMetadata.METADATA_KEY_BROWSABLE) > 0 ? MediaBrowserCompat.MediaItem.FLAG_BROWSABLE : 0)
        | (metadata.getLong(MediaMetadata.METADATA_KEY_PLAYABLE) > 0 ? MediaBrowserCompat.MediaItem.FLAG_PLAYABLE : 0);
    return new MediaBrowserCompat.MediaItem(description, flags);
  }
}
