/*
 * DiffUtil callback that matches old and new carousel items solely by their key.
 */
package ui.show.carousel

import androidx.recyclerview.widget.DiffUtil
import app.artist.container.DefaultContainerData

class ShowItemDiffCallback(
    private val oldItems: List<DefaultContainerData>,
    private val newItems: List<DefaultContainerData>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ): Boolean = oldItems[oldItemPosition].key == newItems[newItemPosition].key

    /**
     * Compares keys only, exactly like areItemsTheSame. An item whose key is unchanged is never
     * reported as changed, so edits to its image, titles or flags are not rebound by a diff.
     */
    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ): Boolean = oldItems[oldItemPosition].key == newItems[newItemPosition].key
}
