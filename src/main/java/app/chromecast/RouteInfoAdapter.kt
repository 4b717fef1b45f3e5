/*
 * Turns a list of cast routes into rows. Each view holder is inflated from the route item layout
 * and given the one click listener passed in, and rows are filled through RouteViewHolder.bind.
 * List updates are compared by a RouteDiffCallback built from the old and new lists.
 */
package app.chromecast

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.mediarouter.media.MediaRouter
import app.list.BaseListAdapter
import app.list.ListDiffCallback
import app.ui.binding.RouteInfoItemBinding

class RouteInfoAdapter(private val clickListener: RouteClickListener) : BaseListAdapter<MediaRouter.RouteInfo, RouteViewHolder>() {

    fun interface RouteClickListener {
        fun onRouteClick(route: MediaRouter.RouteInfo)
    }

    private class RouteDiffCallback(oldList: List<MediaRouter.RouteInfo>, newList: List<MediaRouter.RouteInfo>) : ListDiffCallback<MediaRouter.RouteInfo>(oldList, newList) {
        /**
         * Old and new routes count as the same item only when id, enabled and selected state all match.
         */
        override fun isItemSame(oldItem: MediaRouter.RouteInfo, newItem: MediaRouter.RouteInfo): Boolean {
            // A change of name or description alone keeps this true, because neither is compared.
            return oldItem.id == newItem.id &&
                oldItem.isEnabled == newItem.isEnabled &&
                oldItem.isSelected == newItem.isSelected
        }
    }
    override fun calculateDiff(oldList: List<MediaRouter.RouteInfo>, newList: List<MediaRouter.RouteInfo>): ListDiffCallback<MediaRouter.RouteInfo> {
        return RouteDiffCallback(oldList, newList)
    }

    override fun bindItem(holder: RouteViewHolder, item: MediaRouter.RouteInfo) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RouteViewHolder {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        return RouteViewHolder(RouteInfoItemBinding.inflate(LayoutInflater.from(group.context), group, false), clickListener)
    }
}
