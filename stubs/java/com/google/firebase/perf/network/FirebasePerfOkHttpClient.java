// Stand-in for firebase-perf's OkHttp wrapper (firebase-perf, not served here). The call is handed
// on to OkHttp unchanged; no network metrics are recorded.
package com.google.firebase.perf.network;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {
  private FirebasePerfOkHttpClient() {}

  public static Response execute(Call call) throws IOException {
    return call.execute();
  }
}
