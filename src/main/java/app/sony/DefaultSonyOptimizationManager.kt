/*
 * Controls headset optimization through the SIA service connector and mirrors the optimization
 * state into the composite listener's enabled flag. Calls that change state go through
 * addCallback, so they run at once if the service is connected and are otherwise queued until
 * onServiceConnected. Read methods use serverAccess directly and return false, null or empty while
 * it is unavailable. Only enableOptimization binds the service.
 */
package app.sony

import android.Manifest
import android.content.Context
import android.net.Uri
import androidx.annotation.RequiresPermission as NeedsPermission
import app.headset.optimization.Headset
import app.permission.PermissionChecks
import audio.sony.SonyOptimizationMappers
import com.draratro.immersive_audio.sal.SiaServerAccess
import logging.Logger
import playback.remote.DeviceListener
import playback.remote.DeviceScanner
import api.OptimizationMode
import api.ImageUploader as SwitchState

/**
 * Manages Sony headset optimization.
 */
internal class DefaultSonyOptimizationManager(
    private val serviceConnector: SiaServiceConnector,
    private val listener: CompositeSonyOptimizationListener,
    private val context: Context,
) : DeviceScanner {

    /**
     * Runs once the service connects. It re-derives enabled from the current optimization state and
     * the permission.
     */
    init {
        // Sync state of listener to optimization state
        addCallback { scanner ->
            listener.enabled = scanner.isOptimizationEnabled() && PermissionChecks.hasBluetoothConnectPermission(context)
        }
    }

    /**
     * Unlike enableOptimization, this does not bind the service, so the callback waits in the queue until
     * something else connects.
     */
    override fun disableOptimization() {
        // The scanner argument is unused. enabled is cleared before the modes are switched off, so
        // listeners stop receiving forwarded events first.
        addCallback { scanner ->
            listener.enabled = false

            // serverAccess is read again when the callback runs. The safe call skips the mode
            // changes if the connection has been lost by then.
            serverAccess?.run {
                setHrtfOptimizationMode(SwitchState.OFF)
                setCpOptimizationMode(SwitchState.OFF)
            }
        }
    }

    override fun enableOptimization() {
        // The service is bound before the permission check, so it connects even without
        // permission. The init callback then sets enabled to false in that case.
        serviceConnector.connect()

        // When the permission check fails, no callback is queued and both modes stay as they were.
        if (!PermissionChecks.hasBluetoothConnectPermission(context)) return

        addCallback { scanner ->
            listener.enabled = true

            serverAccess?.run {
                setHrtfOptimizationMode(SwitchState.ON)
                setCpOptimizationMode(SwitchState.ON)
            }
        }
    }

    /**
     * True only when both the hrtf and cp modes are ON. For example, hrtf ON with cp OFF gives
     * false, and no connection also gives false.
     */
    override fun isOptimizationEnabled(): Boolean =
        serverAccess?.let { server ->
            server.hrtfOptimizationMode == SwitchState.ON && server.cpOptimizationMode == SwitchState.ON
        } ?: false

    override fun setDeviceName(name: String?) {
        serverAccess?.setPreferredCp(name)
    }

    override fun addCallback(callback: (DeviceScanner) -> Unit) {
        serviceConnector.whenConnected { callback.invoke(this) }
    }

    /**
     * Null or empty params and a missing connection are only logged. validateParams just logs
     * missing keys, so optimization starts anyway. For example, "hrtf=1&cp=2" logs app, dev and
     * devtype as missing and still calls startOptimize.
     */
    override fun connectTo(params: String?) {
        if (params.isNullOrEmpty()) {
            Logger.forTag("SonyOptimization").error(IllegalArgumentException(), "Params cannot be empty")
        } else {
            if (serverAccess == null) {
                Logger.forTag("SonyOptimization").error(IllegalStateException(), "Connection not ready")
            } else {
                validateParams(params)
                serverAccess?.startOptimize(params)
                Logger.forTag("SonyOptimization").info("Started optimization with params: $params")
            }
        }
    }

    /**
     * Returns an empty list when not connected, when the current status is NOT_OPTIMIZED, or when
     * the info list is null.
     */
    @NeedsPermission(Manifest.permission.BLUETOOTH_CONNECT)
    override fun getDevices(): List<Headset> = serverAccess?.let { server ->
        if (server.optimizationInfo.status == OptimizationMode.NOT_OPTIMIZED) emptyList()
        else server.optimizationInfoList?.map { SonyOptimizationMappers.toDeviceInfo(it) } ?: emptyList()
    } ?: emptyList()

    /**
     * Null when not connected or when there is no current optimization info.
     */
    @NeedsPermission(Manifest.permission.BLUETOOTH_CONNECT)
    override fun getDevice(): Headset? = serverAccess?.let { server ->
        server.currentOptimizationInfo?.let { SonyOptimizationMappers.toDeviceInfo(it) }
    }

    override fun getDeviceId(): String? = serverAccess?.preferredCp

    override fun addListener(deviceListener: DeviceListener) {
        listener.addListener(deviceListener)
    }

    override fun removeListener(deviceListener: DeviceListener) {
        listener.removeListener(deviceListener)
    }

    override fun reset() {
        serverAccess?.reset()
    }

    /**
     * Read from the connector on each access and never cached, so after a disconnect it reflects
     * the cleared state.
     */
    private val serverAccess: SiaServerAccess? get() = serviceConnector.serverAccess

    // Logs the required query parameters that are missing from the params
    private fun validateParams(params: String) {
        // The prefix makes params parse as a URI so its query parameter names can be read. params
        // is expected to be a bare query string without a leading question mark.
        val uri = Uri.parse("$DEEP_LINK_PREFIX$params")
        // Copies the required keys and removes those present. Extra parameters are ignored and the
        // missing keys keep the order of REQUIRED_PARAMS.
        val missingParams = REQUIRED_PARAMS.toMutableList().apply { removeAll(uri.queryParameterNames) }
        if (missingParams.isNotEmpty()) {
            Logger.forTag("SonyOptimization").error(
                IllegalArgumentException(),
                "Missing optimization params: %s",
                missingParams.joinToString(separator = PARAM_SEPARATOR)
            )
        }
    }

    companion object {
        private const val DEEP_LINK_PREFIX = "openurl://immersive-audio.draratro.com/start-optimize?"
        private const val PARAM_SEPARATOR = ", "
        private val REQUIRED_PARAMS = listOf("hrtf", "cp", "app", "dev", "devtype")
    }
}
