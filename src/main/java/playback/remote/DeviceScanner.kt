/*
 * Controls headset optimization, which device to connect to, the device name, and registration of
 * listeners and callbacks. The two device getters require the Bluetooth connect permission.
 */
package playback.remote

import app.headset.optimization.Headset
import androidx.annotation.RequiresPermission

interface DeviceScanner {
    fun isOptimizationEnabled(): Boolean
    fun disableOptimization()
    fun enableOptimization()
    fun connectTo(id: String?)
    fun addListener(listener: DeviceListener)
    fun removeListener(listener: DeviceListener)
    fun setDeviceName(name: String?)
    fun addCallback(callback: (DeviceScanner) -> Unit)
    fun reset()

    fun getDeviceId(): String?

    @RequiresPermission("android.permission.BLUETOOTH_CONNECT")
    fun getDevices(): List<Headset>

    @RequiresPermission("android.permission.BLUETOOTH_CONNECT")
    fun getDevice(): Headset?
}
