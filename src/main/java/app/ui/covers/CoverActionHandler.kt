/*
 * Cover row callbacks; both default to no-ops, so overriding them is optional.
 */
package app.ui.covers

interface CoverActionHandler {
    fun confirmAction(container: CoverContainerData, onComplete: () -> Unit) {}

    fun openItem(item: CoverContainerData) {}
}
