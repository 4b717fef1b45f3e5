/*
 * Fans device events out to registered listeners, forwarding them only while enabled is true. It
 * also drives the DeviceRouter: an added item disconnects it and an updated item connects it,
 * whether or not enabled is set. enabled starts from the Bluetooth connect permission check, and
 * DefaultSonyOptimizationManager callbacks overwrite it later.
 */
package app.sony

import android.content.Context
import app.headset.optimization.OptimizationInfo
import app.headset.optimization.OptimizationStatus
import app.permission.PermissionChecks
import logging.Logger
import playback.remote.DeviceListener
import playback.remote.DeviceRouter
import java.util.concurrent.CopyOnWriteArraySet

internal class CompositeSonyOptimizationListener(
    private val tracker: DeviceRouter, context: Context
) : DeviceListener {

    /**
     * A copy-on-write set lets listeners be added or removed while forEach is iterating. A
     * listener added twice is kept only once.
     */
    private val listeners = CopyOnWriteArraySet<DeviceListener>()

    var enabled: Boolean = PermissionChecks.hasBluetoothConnectPermission(context)
        set(value) {
            field = value
            Logger.forTag("SonyOptimization").debug("Listeners enabled: $value")
        }

    override fun onStateChanged(state: Int) {
        if (enabled) listeners.forEach { it.onStateChanged(state) }
    }

    override fun onItemAdded(info: OptimizationInfo) {
        if (enabled) listeners.forEach { it.onItemAdded(info) }
        tracker.disconnect()
    }

    override fun onItemRemoved(status: OptimizationStatus) {
        if (enabled) listeners.forEach { it.onItemRemoved(status) }
    }

    override fun onItemUpdated(info: OptimizationInfo) {
        if (enabled) listeners.forEach { it.onItemUpdated(info) }
        tracker.connect()
    }

    fun addListener(listener: DeviceListener) {
        listeners += listener
    }

    fun removeListener(listener: DeviceListener) {
        listeners -= listeners.filter { it == listener }.toSet()
    }
}
