/*
 * Sends the user to other apps. It launches one fixed package, falls back to that package's store
 * listing, and opens a fixed web page, each through startActivity with new-task flags. runOnce
 * separately guards a one-time action with a settings flag.
 */
package app.deeplink2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.preferences.PlaybackSettings
import timber.log.Timber

object AppLauncher {
    private const val appPackage = "com.draratro.songpal.mdr"
    private const val realityAudioUrl = "https://www.sony.net/360RA"

    private fun openPlayStore(activity: Activity) {
        openUrl(
            activity,
            "https://play.google.com/store/apps/details?id=$appPackage",
            "com.android.vending",
        )
    }

    /**
     * A null or empty packageName leaves the intent unrestricted, so any app that handles the URL
     * may open it. A missing handler is only logged and never thrown to the caller.
     */
    private fun openUrl(activity: Activity, url: String, packageName: String?) {
        val playIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
            if (!packageName.isNullOrEmpty()) {
                `package` = packageName
            }
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        }
        try {
            activity.startActivity(playIntent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "Cannot open Sony link: %s", url)
        }
    }

    /**
     * The flag is set before action runs, so an action that throws is not retried on the next
     * call.
     */
    fun runOnce(settings: PlaybackSettings, action: () -> Unit) {
        if (settings.hasSony360Played) return
        settings.hasSony360Played = true
        action()
    }

    fun openApp(activity: Activity) {
        // This is null when the system finds no launch activity for the package; that case and a
        // failed start both lead to the store listing.
        val intent = activity.packageManager.getLaunchIntentForPackage(appPackage)
        if (intent == null) {
            openPlayStore(activity)
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                openPlayStore(activity)
            }
        }
    }

    fun openRealityAudioPage(activity: Activity) {
        openUrl(activity, realityAudioUrl, null)
    }
}
