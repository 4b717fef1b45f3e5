/*
 * State of one download row: display text, cover image URL and checked flag.
 */
package downloads.editable

data class EditableDownloadData(
    val id: String,
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val isSelected: Boolean
)
