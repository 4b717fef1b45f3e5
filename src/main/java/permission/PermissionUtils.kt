package permission

import android.content.Context
import android.content.pm.PackageManager
import app.android.ext.d_2

/**
 * True only when d_2.a returns PackageManager.PERMISSION_GRANTED for this context.
 */
fun Context.isPermissionGranted(permission: String): Boolean =
    d_2.a(this, permission) == PackageManager.PERMISSION_GRANTED
