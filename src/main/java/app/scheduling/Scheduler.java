package app.scheduling;

import nb.r_2;

public interface Scheduler {
  /**
   * RecoveryWorker passes 1 here for every recovered entry.
   */
  void schedule(r_2 contentModule, int attempt);

  void scheduleForced(r_2 contentModule, int attempt, boolean force);
}
