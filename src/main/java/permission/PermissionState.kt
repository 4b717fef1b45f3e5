/*
 * Outcome of one permission after a prompt, as resolved by PermissionManager.
 */
package permission

enum class PermissionState {
    Granted,
    Denied,
    PermanentlyDenied
}
