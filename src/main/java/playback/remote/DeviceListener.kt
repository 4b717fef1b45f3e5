/*
 * Receives device state changes and optimization items being added, updated or removed; every
 * method defaults to a no-op.
 */
package playback.remote

import app.headset.optimization.OptimizationInfo
import app.headset.optimization.OptimizationStatus

interface DeviceListener {
    fun onStateChanged(state: Int) {}
    fun onItemAdded(item: OptimizationInfo) {}
    fun onItemUpdated(item: OptimizationInfo) {}
    fun onItemRemoved(item: OptimizationStatus) {}
}
