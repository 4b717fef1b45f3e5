/*
 * Feeds PlaylistTrackData rows into a FooterListAdapter that ends with a loading footer row. All
 * row holders share one SwipeOpenTracker, and list updates are compared with
 * PlaylistTrackDiffCallback.
 */
package app.playlist.di

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LoadingRowBinding
import app.ui.binding.PlaylistTrackItemBinding
import app.list.FooterListAdapter
import app.list.ListDiffCallback
import ui.loading.LoadingViewHolder
import app.swipe.SwipeOpenTracker

class PlaylistTracksAdapter(
    private val listener: PlaylistTrackListener,
) : FooterListAdapter<PlaylistTrackData, PlaylistTrackViewHolder>() {

    /**
     * Created lazily when the first row holder is made, then shared by every holder, so one
     * tracker sees every swipe layout in this adapter.
     */
    private val swipeHelper by lazy { SwipeOpenTracker(this) }

    override fun calculateDiff(
        oldList: List<PlaylistTrackData>,
        newList: List<PlaylistTrackData>,
    ): ListDiffCallback<PlaylistTrackData> {
        return PlaylistTrackDiffCallback(oldList, newList)
    }

    override fun bindEntity(
        position: Int,
        holder: PlaylistTrackViewHolder,
        entity: PlaylistTrackData,
    ) {
        holder.bind(entity)
    }

    override fun createFooterViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        val viewHolder = LoadingViewHolder(
            LoadingRowBinding.inflate(LayoutInflater.from(group.context), group, false)
        )
        val view = viewHolder.itemView
        // Throws NullPointerException if the inflated footer root has no layout params.
        val layoutParams = view.layoutParams
            ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the footer is only as tall as its content.
        layoutParams.height = -2
        view.layoutParams = layoutParams
        return viewHolder
    }

    override fun createEntityViewHolder(group: ViewGroup): PlaylistTrackViewHolder {
        return PlaylistTrackViewHolder(
            binding = PlaylistTrackItemBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener = listener,
            swipeHelper = swipeHelper,
        )
    }

    private class PlaylistTrackDiffCallback(
        oldList: List<PlaylistTrackData>,
        newList: List<PlaylistTrackData>,
    ) : ListDiffCallback<PlaylistTrackData>(oldList, newList) {
        override fun isItemSame(a: PlaylistTrackData, b: PlaylistTrackData): Boolean {
            // Rows match only when the track ids, lock and offline flags, download status and
            // index are all equal and trackState is the very same instance. A new but equal
            // TrackState, or a row moved from index 3 to 4, makes them differ.
            return a.track.itemId == b.track.itemId &&
                a.track.playlistTrackId == b.track.playlistTrackId &&
                a.track.id == b.track.id &&
                a.isLocked == b.isLocked &&
                a.track.isOffline == b.track.isOffline &&
                a.trackState === b.trackState &&
                a.trackInfo == b.trackInfo &&
                a.index == b.index
        }
    }
}
