package support.util

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * [Runnable] that resumes the given [Continuation] with [Unit], at most once.
 *
 * @param continuation [Continuation] that is resumed the first time [run] is called
 */
internal class ContinuationRunnable(
    private val continuation: Continuation<in Unit>,
) : AtomicBoolean(false), Runnable {

    override fun run() {
        // compareAndSet lets only the first run resume; resuming a Continuation a second time
        // would throw IllegalStateException.
        if (compareAndSet(false, true)) {
            continuation.resume(Unit)
        }
    }

    override fun toString(): String = "ContinuationRunnable(ran = ${get()})"
}
