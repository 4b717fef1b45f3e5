package net.bravatec.rate_app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import gh0.Rater

class AppLifecycleObserver(
    private val rater: Rater
) : DefaultLifecycleObserver {

    /**
     * True only between onStart and onStop.
     */
    var isStarted = false
        private set

    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        // Called on every start, while release runs only on destroy.
        rater.start()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

        isStarted = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        rater.release()
    }
}
