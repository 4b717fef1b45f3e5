/*
 * Reacts to permission outcomes for a StartedStateBase activity. A settings dialog is shown on
 * request, and a rationale message appears when a denial can still be asked again. Every result
 * except a permanent denial is reported to the analytics tracker. Rationale text is chosen per
 * permission, with a generic fallback.
 */
package app.core

import android.Manifest
import android.content.Context
import app.analytics4.AnalyticsTracker
import app.hilt.fragment.ConfirmationDialog
import base.StartedStateBase
import tags.FragmentTags
import net.bravatec.multiband.R
import permission.PermissionManager.PermissionListener
import permission.PermissionState

class PermissionHandler(
    private val activity: StartedStateBase,
    private val context: Context,
    private val permissionTracker: AnalyticsTracker
) : PermissionListener {

    /**
     * Bluetooth connect, camera and notifications each have their own text. Any other permission
     * gets the generic rationale.
     */
    private fun getRationaleMessage(permission: String): String = when (permission) {
        Manifest.permission.BLUETOOTH_CONNECT -> context.getString(R.string.permission_bluetooth_rationale)
        Manifest.permission.CAMERA -> context.getString(R.string.permission_camera_rationale)
        Manifest.permission.POST_NOTIFICATIONS -> context.getString(R.string.permission_notifications_rationale)
        else -> context.getString(R.string.permission_generic_rationale)
    }

    override fun showSettingsDialog(permission: String, settingsAction: () -> Unit) {
        // The notification permission never gets the settings dialog. The call returns without
        // showing anything or invoking settingsAction.
        if (permission == Manifest.permission.POST_NOTIFICATIONS) {
            return
        }

        val fragment = ConfirmationDialog.createConfirmation(
            context.getString(R.string.permission_error_title),
            context.getString(R.string.permission_permanently_denied_rationale, getRationaleMessage(permission)),
            context.getString(R.string.permission_button_settings),
            settingsAction
        )

        // The tag is derived from the ConfirmationDialog class, so every settings dialog shown
        // here uses the same tag.
        fragment.show(activity.supportFragmentManager, FragmentTags.tagOf(ConfirmationDialog::class))
    }

    override fun onPermissionResult(
        permission: String,
        result: PermissionState,
        shouldShowRationale: Boolean
    ) {
        // A denial that cannot show a rationale gets no message but is still tracked below.
        if (result == PermissionState.Denied && shouldShowRationale) {
            // User denied, but can be asked again
            activity.onMessage(getRationaleMessage(permission))
        }
        if (result == PermissionState.PermanentlyDenied) {
            // Do not send tracking event
            return
        }

        // Only granted versus not granted is reported, so a Denied result is tracked as false.
        permissionTracker.trackPermissionResult(permission, result == PermissionState.Granted)
    }
}
