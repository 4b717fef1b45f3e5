package playback.remote

import app.headset.optimization.HeadsetInfo
import api.annotations.a1_2

interface DeviceScanner {
    fun isScanning(): Boolean
    fun startScan()
    fun stopScan()
    fun connectTo(id: String?)
    fun addListener(listener: DeviceListener)
    fun removeListener(listener: DeviceListener)
    fun setDeviceName(name: String?)
    fun addCallback(callback: (DeviceScanner) -> Unit)
    fun reset()

    fun getDeviceId(): String?

    @a1_2("android.permission.BLUETOOTH_CONNECT")
    fun getDevices(): List<HeadsetInfo>

    /**
     * Like getDevices, this is annotated as requiring BLUETOOTH_CONNECT, so callers must hold that
     * permission before calling.
     */
    @a1_2("android.permission.BLUETOOTH_CONNECT")
    fun getDevice(): HeadsetInfo?
}
