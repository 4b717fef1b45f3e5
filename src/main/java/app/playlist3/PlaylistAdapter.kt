/*
 * Supplies the data rows for a GenericLoadingAdapter of VideoData: each row is a VideoHolder over
 * an inflated ArtistPageContainerRowBinding, and every holder gets the same PlaylistActions
 * instance.
 */
package app.playlist3

import android.view.LayoutInflater
import android.view.ViewGroup
import app.browse2.VideoData
import app.ui.binding.ArtistPageContainerRowBinding
import app.video.VideoHolder
import ui.loading.GenericLoadingAdapter

class PlaylistAdapter(
    private val playlistActions: PlaylistActions
) : GenericLoadingAdapter<VideoData>() {
    override fun createDataViewHolder(parent: ViewGroup): VideoHolder {
        // Passing false with the parent gives the row the parent's layout parameters without
        // attaching it.
        return VideoHolder(
            ArtistPageContainerRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            playlistActions
        )
    }
}
