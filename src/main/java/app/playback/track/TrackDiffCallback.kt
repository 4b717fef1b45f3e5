/*
 * Tells DiffUtil how two lists of mini-player tracks differ: tracks with equal titles count as the
 * same item, and that item counts as unchanged when the subtitles also match.
 */
package app.playback.track

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares the old and new lists of mini-player tracks.
 */
class TrackDiffCallback(
    private val oldList: List<MiniPlayerTrackData>,
    private val newList: List<MiniPlayerTrackData>,
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].title == newList[newItemPosition].title
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Only the subtitle is compared, so a change to any other field of a title-matched track
        // does not trigger a rebind.
        return oldList[oldItemPosition].subtitle == newList[newItemPosition].subtitle
    }
}
