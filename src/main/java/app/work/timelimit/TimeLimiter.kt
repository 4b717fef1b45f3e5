package app.work.timelimit

import androidx.work.RunnableScheduler
import androidx.work.impl.WorkLauncher
import androidx.work.impl.StartStopToken
import java.util.concurrent.TimeUnit

/**
 * Schedules a delayed time-limit runnable per token and cancels it on request.
 */
class TimeLimiter @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val timeoutMs: Long = TimeUnit.MINUTES.toMillis(90),
) {
    private val lock = Any()
    private val pendingRunnables = mutableMapOf<StartStopToken, Runnable>()

    fun schedule(token: StartStopToken) {
        val runnable = Runnable { onTimeout(token) }
        // Scheduling the same token again replaces its map entry. The earlier runnable is still
        // scheduled.
        synchronized(lock) { pendingRunnables.put(token, runnable) }
        runnableScheduler.scheduleWithDelay(timeoutMs, runnable)
    }

    fun cancel(token: StartStopToken) {
        // Removing under the lock lets only one cancel get the runnable. An unknown token does
        // nothing.
        val runnable = synchronized(lock) { pendingRunnables.remove(token) }
        runnable?.let { runnableScheduler.cancel(it) }
    }

    private fun onTimeout(token: StartStopToken) {
        // 3 is the reason code handed to the launcher when the limit is reached
        launcher.stopWorkWithReason(token, 3)
    }
}
