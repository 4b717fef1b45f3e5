/*
 * Works out which of the Bluetooth-connect and HRTF permissions are still missing and asks
 * DeviceRouter.requestRoutes for them. On the result it turns on DeviceScanner optimization and
 * reports whether Bluetooth was granted. requestMissing asks on every call that finds something
 * missing and hands the result to its callback. requestOnce asks at most once per instance, only
 * while the router is connected, and takes no callback. The activity is held through a
 * WeakReference, so this object does not keep it alive.
 */
package app.permission

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference
import playback.remote.DeviceRouter
import playback.remote.DeviceScanner

/**
 * Requests the Bluetooth and HRTF permissions that are still missing.
 */
class PermissionRequester(
    private val context: Context,
    private val tracker: DeviceScanner,
    private val requester: DeviceRouter,
    private val activityRef: WeakReference<Activity>,
) {

    /**
     * Set only by requestOnce after it sends a request, so its later calls do nothing;
     * requestMissing ignores this flag.
     */
    private var hasRequested = false

    private fun currentActivity(): Activity? = activityRef.get()

    @SuppressLint("InlinedApi")
    private fun missingPermissions(): List<String> = buildList {
        if (!hasBluetoothConnectPermission(context)) add(Manifest.permission.BLUETOOTH_CONNECT)
        if (!hasHrtfPermission(context)) add("jp.co.sony.threesixtyra.system.permission.OBTAIN_HRTF")
    }

    @SuppressLint("InlinedApi")
    private fun requestPermissions(
        permissions: List<String>,
        shouldEnforceRequest: Boolean,
        callback: ((Boolean) -> Unit)? = null,
    ) {
        requester.requestRoutes(permissions, shouldEnforceRequest) { result ->
            onPermissionResult(callback, result)
        }
    }

    private fun onPermissionResult(
        callback: ((Boolean) -> Unit)?,
        result: Map<String, Boolean>,
    ) {
        // A result without a Bluetooth entry, e.g. when only HRTF was requested, counts as
        // granted.
        val bluetoothGranted = result.getOrDefault(Manifest.permission.BLUETOOTH_CONNECT, true)
        // Optimization is turned on for every result, whether granted or denied.
        tracker.enableOptimization()
        callback?.invoke(bluetoothGranted)
    }

    private fun notifyResult(callback: (Boolean) -> Unit, granted: Boolean) {
        callback(granted)
    }

    fun hasBluetoothPermission(): Boolean = hasBluetoothConnectPermission(context)

    fun hasMissingPermissions(): Boolean = missingPermissions().isNotEmpty()

    /**
     * True when Bluetooth is not granted, or when the HRTF rationale should be shown for the
     * current activity.
     */
    fun needsRationale(): Boolean =
        !hasBluetoothPermission() || shouldShowHrtfRationale(currentActivity())

    fun requestMissing(shouldEnforceRequest: Boolean = true, callback: (Boolean) -> Unit) {
        val missing = missingPermissions()
        // With nothing missing it returns without invoking callback, so callers must not wait on
        // it.
        if (missing.isEmpty()) return

        requestPermissions(missing, shouldEnforceRequest) { granted -> notifyResult(callback, granted) }
    }

    fun requestOnce() {
        if (!requester.isConnected()) return
        if (hasRequested) return

        val missing = missingPermissions()
        if (missing.isEmpty()) return

        requestPermissions(missing, shouldEnforceRequest = false)
        // Set once the request is sent, not when its result arrives, so a denied request is not
        // repeated by this method.
        hasRequested = true
    }
}
