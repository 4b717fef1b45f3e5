/*
 * Debounces work: each new schedule cancels the pending timer, so only the last task requested
 * within the delay runs, either on the timer's thread or, through post, on the main thread.
 */
package app.util4

import android.os.Handler
import android.os.Looper
import java.util.Timer
import java.util.TimerTask

class DelayedRunner(private val delayTime: Long) {
    private var timer = Timer()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun cancel() {
        timer.cancel()
    }

    fun scheduleTask(function: () -> Unit) {
        // A cancelled Timer cannot schedule again, so a fresh one replaces it.
        timer.cancel()
        timer = Timer()
        timer.schedule(DelayedTimerTask(function), delayTime)
    }

    fun post(function: () -> Unit) {
        scheduleTask { mainHandler.post { function.invoke() } }
    }

    class DelayedTimerTask(private val function: () -> Unit) : TimerTask() {
        override fun run() {
            function.invoke()
        }
    }
}
