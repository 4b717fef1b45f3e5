/*
 * Same paging pattern as the grid adapter, but for rows: ReleaseRowViewHolder over
 * ReleaseRowItemBinding. A null placeholder item from getItem skips bind and leaves the old row
 * content, and all holders share the listener.
 */
package ui.release.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.release.ReleaseCallback
import app.release.ReleaseData
import app.ui.binding.ReleaseRowItemBinding

class ListPagingAdapter(diffCallback: DiffUtil.ItemCallback<ReleaseData>,
                        private val listener: ReleaseCallback): PagingDataAdapter<ReleaseData, ReleaseRowViewHolder>(diffCallback) {
    override fun onBindViewHolder(holder: ReleaseRowViewHolder, position: Int) {
        getItem(position)?.let { item -> holder.bind(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReleaseRowViewHolder {
        return ReleaseRowViewHolder(ReleaseRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
    }
}
