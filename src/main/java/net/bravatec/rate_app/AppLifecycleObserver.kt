/*
 * Tracks in isStarted whether the owner is between onStart and onStop, schedules the rate check on
 * every start and cancels it on destroy.
 */
package net.bravatec.rate_app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.rateapp.RateTrigger

class AppLifecycleObserver(
    private val rater: RateTrigger
) : DefaultLifecycleObserver {

    var isStarted = false
        private set

    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        rater.scheduleCheck()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

        isStarted = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        rater.cancelCheck()
    }
}
