/*
 * Lists ArtistItem rows through BaseListAdapter, which diffs updates with ArtistDiffCallback. Each
 * adapter uses one layout for every row, chosen by useLargeLayout rather than by item, so each
 * holder must bind both Artist and FollowMore. The listener goes to every holder, and holders are
 * cleared when recycled.
 */
package artist2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.CompactArtistItemBinding
import app.ui.binding.ItemArtistBinding
import app.list.BaseListAdapter
import app.list.ListDiffCallback
import app.ui.follow.FollowMoreViewHolder
import app.ui.follow.ItemViewHolder
import app.ui.follow.UserViewHolder

/**
 * coverWidth applies only when useLargeLayout is true, and tileWidth only when it is false. A null
 * width keeps the layout's own width.
 */
class ArtistAdapter(
    private val listener: ArtistListener,
    private val useLargeLayout: Boolean,
    private val coverWidth: Int? = null,
    private val tileWidth: Int? = null
) : BaseListAdapter<ArtistItem, ItemViewHolder>() {
    override fun calculateDiff(
        oldList: List<ArtistItem>,
        newList: List<ArtistItem>
    ): ListDiffCallback<ArtistItem> {
        return ArtistDiffCallback(oldList, newList)
    }

    override fun bindItem(
        holder: ItemViewHolder,
        item: ArtistItem
    ) {
        holder.bind(item)
    }

    /**
     * viewType is ignored, so all holders in one adapter share the same layout and class.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        return if (useLargeLayout) {
            val binding = CompactArtistItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            coverWidth?.let {
                // The root's layout params are overwritten with the fixed pixel width before the
                // holder is created.
                binding.root.layoutParams.width = it
            }
            FollowMoreViewHolder(binding, listener)
        } else {
            val binding = ItemArtistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            tileWidth?.let {
                binding.root.layoutParams.width = it
            }
            UserViewHolder(binding, listener)
        }
    }

    override fun onViewRecycled(
        holder: ItemViewHolder
    ) {
        super.onViewRecycled(holder)
        // clear() runs after the base recycle handling, so the holder drops its bound item before
        // it is reused.
        holder.clear()
    }

    /**
     * Only item identity is overridden here; content comparison is left to ListDiffCallback. For
     * example, Artist(id="1") with a changed name still counts as the same item.
     */
    private class ArtistDiffCallback(
        oldList: List<ArtistItem>,
        newList: List<ArtistItem>
    ) : ListDiffCallback<ArtistItem>(
        oldList,
        newList
    ) {
        // Artists match by id; the follow-more entry only matches another follow-more entry.
        override fun isItemSame(
            oldItem: ArtistItem,
            newItem: ArtistItem
        ): Boolean {
            return if (oldItem is ArtistItem.Artist && newItem is ArtistItem.Artist) {
                oldItem.id == newItem.id
            } else {
                oldItem is ArtistItem.FollowMore && newItem is ArtistItem.FollowMore
            }
        }
    }
}
