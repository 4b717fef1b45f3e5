/*
 * Reads the app label and builds a user-agent string from the package version, device build
 * fields, a display scale and the default locale language.
 */
package app.util5

import android.content.Context
import android.os.Build
import timber.log.Timber
import java.util.Locale

fun getAppName(context: Context): String {
    val info = context.applicationInfo
    return info.loadLabel(context.packageManager).toString()
}

fun getUserAgent(context: Context, appName: String, scale: String): String {
    // This stays "Android" if the package lookup throws, because the catch only logs.
    var userAgent = "Android"
    val pm = context.packageManager

    try {
        val packageInfo = pm.getPackageInfo(context.packageName, 0)
        val version = packageInfo.versionName
        val versionCode = packageInfo.versionCode
        val brand = Build.BRAND
        val model = Build.MODEL
        val OSVersion = Build.VERSION.RELEASE
        val language = Locale.getDefault().language

        // For example, appName "App", version "1.2", code 34, OS "13", scale "2.0" and language
        // "en" give "App/1.2.34 (Android; 13; <brand>; <model>; Scale/2.0; en)".
        userAgent = (appName + "/" + version + "." + versionCode
                + " (Android; " + OSVersion + "; " + brand + "; " + model + "; Scale/" + scale + "; " + language + ")")
    } catch (ex: Exception) {
        Timber.e(ex, "Error of getting device info.")
    }

    return userAgent
}
