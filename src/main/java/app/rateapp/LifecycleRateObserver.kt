/*
 * Mirrors the owner's started state for RateAppManager and drives its checks. Each onStart
 * schedules one check, onStop only clears isStarted, and onDestroy cancels through the trigger.
 */
package app.rateapp

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleRateObserver(private val callbacks: RateTrigger) : DefaultLifecycleObserver {
    var isStarted = false
        private set

    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        callbacks.scheduleCheck()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        isStarted = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        callbacks.cancelCheck()
    }
}
