/*
 * A queued permission prompt with its permissions, denial flag and result callback.
 */
package permission

data class PendingPermissionRequest(
    val permissions: List<String>,
    val shouldNotifyOnDenied: Boolean,
    val callback: (Map<String, PermissionState>) -> Unit
)
