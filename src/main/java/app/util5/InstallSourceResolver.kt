package app.util5

import android.content.Context
import android.os.Build

/**
 * The package name of the store or tool that installed this app, or null when unknown.
 */
object InstallSourceResolver {
    @JvmStatic
    fun resolve(context: Context): String? = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getInstallerPackageName(context.packageName)
        }
    } catch (e: Exception) {
        null
    }
}
