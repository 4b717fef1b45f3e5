/*
 * Enumerates six ways an error can be surfaced, from a snackbar to none.
 */
package app.download

enum class ErrorAction {
    SNACKBAR, ALERT_DIALOG, NONE, ERROR_VIEW, EXIT, UPGRADE
}
