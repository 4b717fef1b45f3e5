package certificates;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

/**
 * Continuation that takes a map result, discards it and completes with {@code null}.
 */
public final class MapDiscardingContinuation implements SuccessContinuation {

  public static final MapDiscardingContinuation INSTANCE = new MapDiscardingContinuation();

  private MapDiscardingContinuation() {}

  @SuppressWarnings("unused")
  @Override
  public Task then(Object result) {
    Map map = (Map) result;
    // Read only for its side effect of loading the class; the value is not used.
    int availabilityState = Availability.state;
    return Tasks.forResult(null);
  }
}
