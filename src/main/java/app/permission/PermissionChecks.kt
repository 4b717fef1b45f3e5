/*
 * Top-level helpers decide whether the Bluetooth-connect and HRTF permissions are in place,
 * counting each as granted where the platform version or device does not need it. The object
 * wrapper forwards the Bluetooth check to callers that use object syntax.
 */
package app.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.audio.hasSony360Feature

fun hasBluetoothConnectPermission(context: Context): Boolean {
    // BLUETOOTH_CONNECT is a runtime permission only from API 31 (S), so older versions count as
    // granted.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true

    return ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
}

/**
 * False when the activity is gone; otherwise true only if HRTF is denied and the system says a
 * rationale should be shown.
 */
fun shouldShowHrtfRationale(activity: Activity?): Boolean =
    activity != null &&
            ContextCompat.checkSelfPermission(activity, "jp.co.sony.threesixtyra.system.permission.OBTAIN_HRTF") == PackageManager.PERMISSION_DENIED &&
            activity.shouldShowRequestPermissionRationale("jp.co.sony.threesixtyra.system.permission.OBTAIN_HRTF")

fun hasHrtfPermission(context: Context): Boolean {
    // When hasSony360Feature reports false, the permission is not required, so the check passes.
    if (!hasSony360Feature(context)) return true

    return ContextCompat.checkSelfPermission(context, "jp.co.sony.threesixtyra.system.permission.OBTAIN_HRTF") == PackageManager.PERMISSION_GRANTED
}

/** Object form of the checks above, as the Sony optimization classes call them. */
object PermissionChecks {
    fun hasBluetoothConnectPermission(context: Context): Boolean = app.permission.hasBluetoothConnectPermission(context)
}
