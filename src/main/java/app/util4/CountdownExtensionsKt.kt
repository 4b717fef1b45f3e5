/*
 * Drives a TextView countdown from a flow that ticks once per interval and runs a finish callback
 * on the main thread after the last tick.
 */
package app.util4

import android.text.format.DateUtils
import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

private fun countdownFlow(intervalMillis: Long = 1000L, totalMillis: Long, onFinish: () -> Unit): Flow<Long> = flow {
    var remaining = totalMillis
    while (remaining > 0) {
        // The first emitted value is already one interval below the total: a total of 3000 with
        // interval 1000 emits 2000, 1000, 0, then calls onFinish.
        remaining -= intervalMillis
        emit(remaining)
        delay(intervalMillis)
    }
    withContext(Dispatchers.Main) {
        onFinish()
    }
}

suspend fun TextView.bindCountdown(totalMillis: Long, onFinish: () -> Unit) {
    // Remaining milliseconds become whole seconds, so 2000 is shown as 00:02.
    countdownFlow(totalMillis = totalMillis, onFinish = onFinish).collect { remaining ->
        text = DateUtils.formatElapsedTime(remaining / 1000)
    }
}
