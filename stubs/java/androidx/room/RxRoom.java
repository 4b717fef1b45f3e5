// Stand-in for androidx.room.RxRoom (androidx.room:room-rxjava2, not served here). Generated DAO
// code wraps a query in a Single; this hands the work on to RxJava 2.
package androidx.room;

import io.reactivex.Single;
import java.util.concurrent.Callable;

public final class RxRoom {
  private RxRoom() {}

  /** Runs the query when subscribed; a null result is an error, as Single allows no null. */
  public static <T> Single<T> createSingle(Callable<? extends T> callable) {
    return Single.fromCallable(callable);
  }
}
