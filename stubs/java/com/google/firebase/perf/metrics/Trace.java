// Stand-in for com.google.firebase.perf.metrics.Trace (firebase-perf, not served here). Measures
// the time between start() and stop() and holds the attributes put on it; nothing is uploaded.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import java.util.HashMap;
import java.util.Map;

public class Trace {
  private final String name;
  private final Map<String, String> attributes = new HashMap<>();
  private long startMs = -1;
  private long durationMs = -1;

  public Trace(String name) {
    this.name = name;
  }

  public synchronized void start() {
    startMs = SystemClock.elapsedRealtime();
    durationMs = -1;
  }

  public synchronized void stop() {
    if (startMs >= 0 && durationMs < 0) {
      durationMs = SystemClock.elapsedRealtime() - startMs;
    }
  }

  public synchronized void putAttribute(String attribute, String value) {
    attributes.put(attribute, value);
  }
}
