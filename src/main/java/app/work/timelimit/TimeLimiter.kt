package app.work.timelimit

import h8.d0_2
import i8.i0_2
import i8.z_2
import java.util.concurrent.TimeUnit

/**
 * Schedules a delayed time-limit runnable per token and cancels it on request.
 */
class TimeLimiter @JvmOverloads constructor(
    private val runnableScheduler: d0_2,
    private val launcher: i0_2,
    private val timeoutMs: Long = TimeUnit.MINUTES.toMillis(90),
) {
    private val lock = Any()
    private val pendingRunnables = mutableMapOf<z_2, Runnable>()

    fun schedule(token: z_2) {
        val runnable = Runnable { onTimeout(token) }
        // Scheduling the same token again replaces its map entry. The earlier runnable is still
        // scheduled.
        synchronized(lock) { pendingRunnables.put(token, runnable) }
        runnableScheduler.b(timeoutMs, runnable)
    }

    fun cancel(token: z_2) {
        // Removing under the lock lets only one cancel get the runnable. An unknown token does
        // nothing.
        val runnable = synchronized(lock) { pendingRunnables.remove(token) }
        runnable?.let { runnableScheduler.a(it) }
    }

    private fun onTimeout(token: z_2) {
        // 3 is the reason code handed to the launcher when the limit is reached
        launcher.e(token, 3)
    }
}
