/*
 * Shows the downloads screen's DownloadsItem list in a RecyclerView. Each item's ItemType ordinal
 * is its view type. onCreateViewHolder turns that number back into an ItemType and inflates the
 * matching holder. bindItem hands each item to its holder through EventReceiver.onEvent.
 * DownloadsDiffCallback decides which items count as the same between list updates. The header,
 * carousel and cover holders all share the actions object.
 */
package downloads

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.BaseListAdapter
import app.list.ListDiffCallback
import app.ui.HeaderViewHolder
import app.ui.SpaceViewHolder
import app.ui.binding.CarouselItemBinding
import app.ui.binding.CoverRowSectionBinding
import app.ui.binding.HeaderItemBinding
import app.ui.binding.SpaceRowSectionBinding
import app.ui.covers.CoverDataViewHolder
import callbacks2.EventReceiver
import ui.show.carousel.CarouselRowViewHolder

/**
 * Only the carousel row receives spanCount and viewPool, so its inner lists can share recycled
 * views.
 */
class DownloadsAdapter(
    private val actions: DownloadsItemActions,
    private val spanCount: Int,
    private val viewPool: RecyclerView.RecycledViewPool? = null,
) : BaseListAdapter<DownloadsItem, RecyclerView.ViewHolder>() {

    override fun calculateDiff(oldList: List<DownloadsItem>, newList: List<DownloadsItem>): ListDiffCallback<DownloadsItem> {
        return DownloadsDiffCallback(oldList, newList)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: DownloadsItem) {
        // Fails with IllegalStateException for any holder that does not implement EventReceiver.
        check(holder is EventReceiver)

        holder as EventReceiver
        holder.onEvent(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reverses getItemViewType: viewType is an ItemType ordinal, so entries[viewType] gives
        // back the same constant.
        return when (ItemType.entries[viewType]) {
            ItemType.Header -> HeaderViewHolder(
                HeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), actions
            )

            ItemType.FavoritesCarousel -> CarouselRowViewHolder(
                CarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), actions, spanCount, viewPool
            )

            ItemType.Playlist -> CoverDataViewHolder(
                CoverRowSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false), actions
            )

            ItemType.Space -> SpaceViewHolder(
                SpaceRowSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a DownloadsPlaylistData item has type Playlist, so this returns 2.
        return items[position].itemType.ordinal
    }

    private class DownloadsDiffCallback(
        oldItems: List<DownloadsItem>,
        newItems: List<DownloadsItem>
    ) : ListDiffCallback<DownloadsItem>(oldItems, newItems) {

        /**
         * An old and a new item match only if both are the same DownloadsItem subclass and agree
         * on the fields compared below.
         */
        override fun isItemSame(oldValue: DownloadsItem, newValue: DownloadsItem): Boolean {
            when {
                oldValue is DownloadsSpaceData && newValue is DownloadsSpaceData -> {
                    return oldValue.spaceSize == newValue.spaceSize
                }

                oldValue is DownloadsHeaderData && newValue is DownloadsHeaderData -> {
                    // The subtitle and headerType fields are not compared, so a change in only
                    // those still counts as the same item.
                    return oldValue.title == newValue.title && oldValue.viewAll == newValue.viewAll
                }

                oldValue is DownloadsReleasesCarouselData && newValue is DownloadsReleasesCarouselData -> {
                    // Sizes are checked first because zip stops at the shorter list: [a, b]
                    // against [a] would otherwise match.
                    return if (oldValue.list.size == newValue.list.size) {
                        oldValue.list.zip(newValue.list).all { (first, second) -> first.key == second.key }
                    } else {
                        false
                    }
                }

                oldValue is DownloadsPlaylistData && newValue is DownloadsPlaylistData -> {
                    oldValue.coverData.apply {
                        val other = newValue.coverData
                        // Progress, playability, error and track fields are compared too, so any
                        // download state change counts as a different item.
                        return this.containerId == other.containerId && this.downloadProgress == other.downloadProgress
                                && this.canPlay == other.canPlay && this.hasDownloadError == other.hasDownloadError
                                && this.hasLoadedTracks == other.hasLoadedTracks && this.trackState == other.trackState
                    }
                }

                else -> {
                    // The two items are different subclasses.
                    return false
                }
            }
        }

    }
}
