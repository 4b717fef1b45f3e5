// Stand-in for firebase-perf's URLConnection wrapper (firebase-perf, not served here). Connections
// are handed back unwrapped; no network metrics are recorded. Like the app's OkHttp clients
// (interceptor.LocalServerInterceptor), a connection follows the `stub.server` setting: it goes to
// the stand-in on this machine with its path and query kept.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class FirebasePerfUrlConnection {
  private FirebasePerfUrlConnection() {}

  public static InputStream openStream(URL url) throws IOException {
    return url.openStream();
  }

  public static Object instrument(Object connection) throws IOException {
    String base = System.getProperty("stub.server");
    if (base == null || base.isEmpty() || !(connection instanceof URLConnection)) return connection;
    return new URL(base + ((URLConnection) connection).getURL().getFile()).openConnection();
  }
}
