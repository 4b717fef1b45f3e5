/*
 * Declares a listener with one callback for an action and one for cancel.
 */
package app.core

interface ActionListener {
    fun onAction()
    fun onCancel()
}
