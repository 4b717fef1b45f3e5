/*
 * Maps an Android permission string to a short label for analytics, returning null for any
 * permission other than the three listed.
 */
package app.analytics5

enum class PermissionType(val label: String) {
    Bluetooth ("bluetooth"),
    Camera("camera"),
    Notifications("notifications");

    companion object {
        fun fromPermission(permission: String): PermissionType? {
            return when(permission) {
                // let returns the constant, so each branch compares permission with that constant
                // string.
                permission.let { android.Manifest.permission.POST_NOTIFICATIONS } -> Notifications
                permission.let { android.Manifest.permission.CAMERA } -> Camera
                permission.let { android.Manifest.permission.BLUETOOTH_CONNECT } -> Bluetooth

                else -> null
            }
        }
    }

}
