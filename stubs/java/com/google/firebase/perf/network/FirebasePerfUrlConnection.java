// Stand-in for firebase-perf's URLConnection wrapper (firebase-perf, not served here). Connections
// are handed back unwrapped; no network metrics are recorded.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FirebasePerfUrlConnection {
  private FirebasePerfUrlConnection() {}

  public static InputStream openStream(URL url) throws IOException {
    return url.openStream();
  }

  public static Object instrument(Object connection) throws IOException {
    return connection;
  }
}
