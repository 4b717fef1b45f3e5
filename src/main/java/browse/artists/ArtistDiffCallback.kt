/*
 * Tells DiffUtil how two Section lists differ. Row identity is matched per subtype: headers by
 * title, spacers by their size text, and artists by item id. Contents are compared with each
 * Section's equals. Any other Section subtype never counts as the same item, so DiffUtil removes
 * it and inserts it again.
 */
package browse.artists

import androidx.recyclerview.widget.DiffUtil
import evdazo.ArtistSection
import evdazo.EvdaZoHeaderData
import evdazo.EvdaZoSpaceData
import evdazo.Section

class ArtistDiffCallback(oldList: List<Section>, newList: List<Section>) : DiffUtil.Callback() {

    private val oldItems = oldList
    private val newItems = newList

    /**
     * DiffUtil only calls this for pairs that areItemsTheSame accepted, so an artist with the same
     * id but changed fields is rebound in place.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (val oldItem: Section = oldItems[oldItemPosition]) {
            is EvdaZoHeaderData -> {
                val newItem = newItems[newItemPosition]
                newItem is EvdaZoHeaderData && oldItem.titleText == newItem.titleText
            }
            is EvdaZoSpaceData -> {
                val newItem = newItems[newItemPosition]
                // The size text is compared by reference, not by string equality.
                newItem is EvdaZoSpaceData && oldItem.spaceSizeText === newItem.spaceSizeText
            }
            is ArtistSection -> {
                val newItem = newItems[newItemPosition]
                // Artists match on item id alone, so a renamed or re-followed artist keeps its
                // row.
                newItem is ArtistSection && oldItem.item.id == newItem.item.id
            }
            else -> false
        }
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }
}
