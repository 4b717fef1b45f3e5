/*
 * Holds a set of change listeners and calls onChanged on each one when notifyListeners runs.
 */
package recents

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecentlyPlayedStatusProvider @Inject constructor() {

    /**
     * Adding the same listener twice keeps one entry, so it is notified once.
     */
    private val listeners = mutableSetOf<StatusListener>()

    fun addListener(listener: StatusListener) = listeners.add(listener)

    fun notifyListeners() = listeners.forEach { it.onChanged() }

    fun removeListener(listener: StatusListener) = listeners.remove(listener)

    fun interface StatusListener {
        fun onChanged()
    }
}
