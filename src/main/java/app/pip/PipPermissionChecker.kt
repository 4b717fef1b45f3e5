/*
 * Reports whether the app's own uid and package currently hold the picture-in-picture app op in
 * allowed mode.
 */
package app.pip

import android.app.AppOpsManager
import android.content.Context
import android.os.Build
import android.os.Process

object PipPermissionChecker {

  fun isPipAllowed(context: Context): Boolean {
    val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
    val mode = checkOp(
        appOpsManager,
        AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
        Process.myUid(),
        context.packageName
    )
    // Any other mode, such as ignored, errored or default, counts as not allowed.
    return mode == AppOpsManager.MODE_ALLOWED
  }

  private fun checkOp(appOpsManager: AppOpsManager, op: String, uid: Int, packageName: String): Int {
    // From Android 10 (Q) on, unsafeCheckOpNoThrow replaces the deprecated checkOpNoThrow; both
    // return a mode without throwing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      return appOpsManager.unsafeCheckOpNoThrow(op, uid, packageName)
    }
    return appOpsManager.checkOpNoThrow(op, uid, packageName)
  }

}
