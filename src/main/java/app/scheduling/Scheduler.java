/*
 * Contract for queueing a transport context with an attempt number, optionally forced.
 */
package app.scheduling;

import com.google.android.datatransport.runtime.TransportContext;

public interface Scheduler {
  void schedule(TransportContext contentModule, int attempt);

  void scheduleForced(TransportContext contentModule, int attempt, boolean force);
}
