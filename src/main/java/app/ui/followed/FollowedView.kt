/*
 * Display contract for the followed screen, provided per fragment by the Hilt module.
 */
package app.ui.followed

/**
 * Followed UI interface
 */
interface FollowedView {
    fun showProgress()
    fun hideProgress()
    fun showMessage(title: String, message: String)
    fun showConfirmation(message: String, onConfirm: () -> Unit)
    fun showEmptyState()
}
