/*
 * Mutable progress state; the defaults give an indeterminate bar with no message or pause action.
 */
package downloadmanager.notification

import androidx.core.app.NotificationCompat

internal data class NotificationInfo(
    var progress: Int = 0,
    var indeterminate: Boolean = true,
    var progressMessage: String? = null,
    var pauseAction: NotificationCompat.Action? = null,
)
