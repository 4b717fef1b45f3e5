// Stand-in for the Cast framework's SessionManagerListener (see CastContext): told of each step of
// a session's life on the main thread.
package com.google.android.gms.cast.framework;

public interface SessionManagerListener<T> {
  void onSessionStarting(T session);

  void onSessionStarted(T session, String sessionId);

  void onSessionStartFailed(T session, int error);

  void onSessionEnding(T session);

  void onSessionEnded(T session, int error);

  void onSessionResuming(T session, String sessionId);

  void onSessionResumed(T session, boolean wasSuspended);

  void onSessionResumeFailed(T session, int error);

  void onSessionSuspended(T session, int reason);
}
