/*
 * Mutable download state; buildStatusNotification reads the two task flags to choose its text.
 */
package downloadmanager.notification

internal data class DownloadsInfo(
    var totalPercentage: Float = 0f,
    var allDownloadPercentagesUnknown: Boolean = true,
    var haveDownloadedBytes: Boolean = false,
    var haveDownloadTasks: Boolean = false,
    var haveRemoveTasks: Boolean = false
)
