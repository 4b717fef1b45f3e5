package app.ui.viewholder2

/**
 * Callback with no arguments, run when a clickable row is tapped.
 */
interface ClickListener {
    fun onClick()
}
