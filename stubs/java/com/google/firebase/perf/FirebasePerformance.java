// Stand-in for com.google.firebase.perf.FirebasePerformance (firebase-perf, not served here).
// Traces are timed and kept on the device; there is no performance backend to send them to.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
  private static final FirebasePerformance INSTANCE = new FirebasePerformance();

  public static FirebasePerformance getInstance() {
    return INSTANCE;
  }

  public Trace newTrace(String traceName) {
    return new Trace(traceName);
  }
}
