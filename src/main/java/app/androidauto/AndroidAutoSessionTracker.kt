/*
 * Turns values from the car connection type LiveData into session start and end callbacks on a
 * PlaybackControls listener. startTracking wraps CarConnection.type in observeFiltered, which
 * drops the first 0, and attaches sessionObserver forever. dispatchSessionEvent then acts only on
 * 2 and 0. stopTracking detaches the observer. The CarConnection is built once and reused across
 * start and stop cycles.
 */
package app.androidauto

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.automotive.PlaybackControls
import androidx.car.app.connection.CarConnection
import logging.Logger

class AndroidAutoSessionTracker(
    private val context: Context,
    private val listener: PlaybackControls
) {
    /**
     * The CarConnection is created on first use, so building the tracker does not touch it.
     */
    private val sessionSource = lazy { createSessionSource() }

    /**
     * Holds the LiveData that sessionObserver is attached to, so stopTracking can detach it. It is
     * null while not tracking.
     */
    private var filteredSource: LiveData<Int>? = null

    private val sessionObserver = Observer { value: Int ->
        dispatchSessionEvent(value)
    }

    private fun createSessionSource(): CarConnection {
        return CarConnection(context)
    }

    private fun getSessionSource(): CarConnection {
        return sessionSource.value
    }

    private fun onSessionStarted() {
        Logger.forTag("Playback2Tag").info("Android Auto session started")
        listener.onPlaybackStopped()
    }

    private fun onSessionEnded() {
        Logger.forTag("Playback2Tag").info("Android Auto session ended")
        listener.onPlaybackStarted()
    }

    private fun <T> observeFiltered(source: LiveData<T>, predicate: Function1<T, Boolean>): LiveData<T> {
        val result = MediatorLiveData<T>()

        // Drops the first value that matches the predicate; every other value is passed on.
        var skip = true

        // Trace with values 2, 0, 2, 0: the first 2 passes, the first 0 is dropped, and the later
        // 2 and 0 pass. Once a value is dropped, skip stays false for good.
        val block: (T) -> Unit = { value ->
            if (!skip) {
                result.value = value
            } else if (skip && predicate.invoke(value)) {
                skip = false
            } else if (skip) {
                result.value = value
            }
        }
        result.addSource(source) { value -> block(value) }

        return result
    }

    private fun isZero(integer: Int?): Boolean {
        return integer != null && integer == 0
    }

    private fun dispatchSessionEvent(value: Int) {
        // Any other value, such as 1, is ignored.
        when (value) {
            2 -> onSessionStarted()
            0 -> onSessionEnded()
        }
    }

    /**
     * observeForever must run on the main thread. Failures are caught and logged with the
     * installed version. A second call without stopTracking replaces filteredSource, so only the
     * newest observer can be removed.
     */
    fun startTracking() {
        try {
            filteredSource = observeFiltered(getSessionSource().type) { integer -> isZero(integer) }
                .also { it.observeForever(sessionObserver) }
        } catch (e: Exception) {
            Logger.forTag("Playback2Tag").error(e, "Failed to start tracking Android Auto sessions")
            val version: String? = AndroidAutoHelper.getInstalledVersion(context)
            Logger.forTag("Playback2Tag").info("Android Auto version: $version")
        }
    }

    fun stopTracking() {
        filteredSource?.removeObserver(sessionObserver)
        filteredSource = null
    }
}
