/*
 * Tells DiffUtil how to match and compare adapter rows.
 */
package telbetra

import androidx.recyclerview.widget.DiffUtil

class TelbeTraDiffCallback(
    private val oldList: List<TelbeTraItem>,
    private val newList: List<TelbeTraItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // This uses data-class equality, so a change in header text or in isSelected counts as a
        // content change.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    /**
     * Any two headers count as the same row whatever their text, artists match by artist.id,
     * ShowMore matches ShowMore, and rows of different types never match.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return if (oldItem is TelbeTraHeaderData && newItem is TelbeTraHeaderData) {
            true
        } else if (oldItem is TelbeTraArtistData && newItem is TelbeTraArtistData) {
            oldItem.artist.id == newItem.artist.id
        } else {
            oldItem is TelbeTraShowMore && newItem is TelbeTraShowMore
        }
    }
}
