/*
 * A callback with a single method for checkbox changes, so a lambda can implement it.
 */
package downloads.editable

fun interface SelectionListener {
    fun onSelectionChanged(item: EditableDownloadData, isChecked: Boolean)
}
