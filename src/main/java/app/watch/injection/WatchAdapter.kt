package app.watch.injection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.combined.CombinedActions
import app.config.combined.CombinedAdapter
import app.config.combined.CombinedItemsConfig
import app.home.section2.SectionType
import app.ui.binding.Sony360BannerItemBinding
import app.ui.viewholder.MoreViewHolder

/**
 * Adds a banner view type on top of CombinedAdapter; every other view type goes to the base
 * adapter.
 */
class WatchAdapter(
    dataSource: CombinedItemsConfig,
    private val listener2: Listener
) : CombinedAdapter(dataSource, listener2) {

    /**
     * One object has to handle both the combined item actions and the banner's "more" callbacks.
     */
    interface Listener : CombinedActions, MoreViewHolder.MoreListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // This matches only when the view type equals the SonyBanner ordinal.
            SectionType.SonyBanner.ordinal -> MoreViewHolder(
                Sony360BannerItemBinding.inflateWithParent(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                listener2
            )

            else -> super.onCreateViewHolder(parent, viewType)
        }


}
