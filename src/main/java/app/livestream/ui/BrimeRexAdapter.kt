/*
 * Adapter for livestream rows. It inflates one LiveAudioStreamItemBinding per row and passes the
 * shared actions listener to each view holder. Binding is left to the holder. List diffs are built
 * from DiffCallback.
 */
package app.livestream.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.home.section2.LiveAudioStreamData
import app.list.BaseListAdapter
import app.list.ListDiffCallback
import app.ui.binding.LiveAudioStreamItemBinding

class BrimeRexAdapter(private val listener: LiveAudioStreamActions) : BaseListAdapter<LiveAudioStreamData, LiveAudioStreamViewHolder>() {
    override fun bindItem(viewHolder: LiveAudioStreamViewHolder, item: LiveAudioStreamData) = viewHolder.bind(item)

    override fun calculateDiff(oldList: List<LiveAudioStreamData>, newList: List<LiveAudioStreamData>): ListDiffCallback<LiveAudioStreamData> = DiffCallback(oldList, newList)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveAudioStreamViewHolder {
        return LiveAudioStreamViewHolder(LiveAudioStreamItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
    }

    private class DiffCallback(old: List<LiveAudioStreamData>, new: List<LiveAudioStreamData>) : ListDiffCallback<LiveAudioStreamData>(old, new) {

        /**
         * Items match only when they are equal by ==, not by any id field. A row whose data
         * changes therefore counts as a different item.
         */
        override fun isItemSame(old: LiveAudioStreamData, new: LiveAudioStreamData): Boolean {
            return old == new
        }
    }
}
