/*
 * Shows a mixed list of sections using the shared CombinedAdapter, and adds one extra row type for
 * a banner. The nested Listener sits between the callbacks that the base adapter and its view
 * holders raise and a smaller set of screen-level methods. Its default methods forward each
 * inherited callback, so an implementer only writes the named methods. onCreateViewHolder handles
 * the banner view type and hands every other type to the base class.
 */
package app.watch.injection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.combined.CombinedActions
import app.config.combined.CombinedAdapter
import app.config.combined.CombinedItemsConfig
import app.home.section2.HeaderData
import app.home.section2.SectionType
import app.livestream.LivestreamData
import app.release.ReleaseData
import app.ui.binding.Sony360BannerItemBinding
import app.ui.viewholder.MoreViewHolder
import policy.HomeSections

class WatchAdapter(
    dataSource: CombinedItemsConfig,
    private val listener: Listener
) : CombinedAdapter(dataSource, listener) {

    /**
     * Implement only the abstract methods here; the overrides below route the base callbacks to
     * them, and some of those routes merge several callbacks into one.
     */
    interface Listener : CombinedActions, MoreViewHolder.MoreListener {
        fun onAddToCalendar(livestream: LivestreamData)
        fun onPlayTrack(livestream: LivestreamData)
        fun onReleaseSelected(release: ReleaseData)
        fun onRefreshRequested()
        fun onUpgradePlan(livestream: LivestreamData)
        fun onSubscribeClick(livestream: LivestreamData)
        fun onNordaRoClick(livestream: LivestreamData)
        fun onBuyClick(livestream: LivestreamData)
        fun onUpgradeClick(livestream: LivestreamData)
        fun onSearchTermClick(type: String, url: String, section: HomeSections.Section)
        fun onExclusivePlayRequested(title: String, section: HomeSections.Section, onAccepted: () -> Unit)
        fun onFilterSelected(header: HeaderData)

        override fun onAddToCalendarClicked(item: LivestreamData) = onAddToCalendar(item)
        /**
         * Watch and listen both end in onPlayTrack, so the implementer cannot tell which button
         * was pressed.
         */
        override fun onWatchClicked(item: LivestreamData) = onPlayTrack(item)
        override fun onListenClicked(item: LivestreamData) = onPlayTrack(item)
        override fun onReleaseReady(release: ReleaseData) = onReleaseSelected(release)
        override fun onMore() = onRefreshRequested()
        override fun onUpgradeClicked(item: LivestreamData) = onUpgradePlan(item)
        override fun onSubscribeClicked(item: LivestreamData) = onSubscribeClick(item)
        override fun onNordaRoClicked(item: LivestreamData) = onNordaRoClick(item)
        override fun onBuyClicked(item: LivestreamData) = onBuyClick(item)
        /**
         * onItemClicked and onData both forward to onUpgradeClick.
         */
        override fun onItemClicked(item: LivestreamData) = onUpgradeClick(item)
        override fun onData(livestream: LivestreamData) = onUpgradeClick(livestream)
        /**
         * The arguments are passed through in this order: artistName becomes the type argument and
         * artistId becomes the url argument.
         */
        override fun onArtistClicked(artistId: String, artistName: String, section: HomeSections.Section) =
            onSearchTermClick(artistName, artistId, section)
        override fun onTrackRequested(id: String, section: HomeSections.Section, onDone: () -> Unit) =
            onExclusivePlayRequested(id, section, onDone)
        override fun onHeaderClicked(data: HeaderData) = onFilterSelected(data)
        /**
         * The primary and secondary actions are accepted and ignored.
         */
        override fun onPrimaryAction() = Unit
        override fun onSecondaryAction() = Unit
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // The view type is matched against SectionType.SonyBanner.ordinal, so the item view
            // type the base adapter reports for banner rows must be that same ordinal. The layout
            // is inflated with attachToParent false because RecyclerView attaches the view itself.
            SectionType.SonyBanner.ordinal -> MoreViewHolder(
                Sony360BannerItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                listener
            )

            else -> super.onCreateViewHolder(parent, viewType)
        }


}
