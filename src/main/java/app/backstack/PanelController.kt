/*
 * Declares a contract for toggling a panel's visibility and resetting it.
 */
package app.backstack

interface PanelController {
    fun setVisible(visible: Boolean)

    fun reset()
}
