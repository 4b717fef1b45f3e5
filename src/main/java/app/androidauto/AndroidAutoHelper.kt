/*
 * Looks up the installed version of the package hardcoded below and opens its settings activity by
 * explicit component name. A missing package gives null, and a missing activity is logged instead
 * of thrown.
 */
package app.androidauto

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import logging.Logger

object AndroidAutoHelper {
    const val DELIMITER = "of"

    private const val SETTINGS_ACTIVITY =
        "com.google.android.projection.gearhead.companion.settings.DefaultSettingsActivity"

    @JvmStatic
    fun getInstalledVersion(context: Context): String? {
        return try {
            // Flags 0 asks for no extra package details, and versionName itself may still be null.
            context.packageManager.getPackageInfo(
                "com.google.android.projection.gearhead",
                0
            ).versionName
        } catch (ex: PackageManager.NameNotFoundException) {
            null
        }
    }

    fun openSettings(context: Context) {
        val cn = ComponentName("com.google.android.projection.gearhead", SETTINGS_ACTIVITY)
        val intent = Intent().setComponent(cn)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.forTag("Playback2Tag").error(e, "Android Auto activity not found")
        }
    }
}
