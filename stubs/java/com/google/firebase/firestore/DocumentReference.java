// Stand-in for com.google.firebase.firestore.DocumentReference (firebase-firestore, not served
// here); see FirebaseFirestore for how its snapshots come from the stand-in server.
package com.google.firebase.firestore;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

public class DocumentReference {
  private static final long POLL_MILLIS = 500;
  private final String path;

  DocumentReference(String path) {
    this.path = path;
  }

  public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
    AtomicBoolean removed = new AtomicBoolean();
    String base = System.getProperty("stub.server");
    if (base == null || base.isEmpty()) return () -> removed.set(true);
    // A client serves the app that started it, and ends with it.
    Application app = ActivityThread.currentApplication();
    Handler main = new Handler(Looper.getMainLooper());
    Thread watcher = new Thread(() -> {
      Boolean last = null;
      while (!removed.get() && app == ActivityThread.currentApplication()) {
        Boolean exists = exists(base);
        if (exists != null && !exists.equals(last)) {
          last = exists;
          // Unlike Firestore, each snapshot here carries only whether the document exists, with
          // fromCache false; nothing is sent while the server gives no answer, and the error
          // argument is always null.
          DocumentSnapshot snapshot = new DocumentSnapshot(exists, new SnapshotMetadata(false));
          main.post(() -> {
            if (!removed.get() && app == ActivityThread.currentApplication()) listener.onEvent(snapshot, null);
          });
        }
        try {
          Thread.sleep(POLL_MILLIS);
        } catch (InterruptedException e) {
          return;
        }
      }
    }, "firestore " + path);
    watcher.setDaemon(true);
    watcher.start();
    return () -> removed.set(true);
  }

  /** Whether the server holds the document; null while it gives no answer (offline). */
  private Boolean exists(String base) {
    try {
      HttpURLConnection connection = (HttpURLConnection) new URL(base + "/documents/" + path).openConnection();
      connection.setConnectTimeout(5000);
      connection.setReadTimeout(5000);
      try {
        int code = connection.getResponseCode();
        return code == 200 ? Boolean.TRUE : code == 404 ? Boolean.FALSE : null;
      } finally {
        connection.disconnect();
      }
    } catch (IOException e) {
      return null;
    }
  }
}
