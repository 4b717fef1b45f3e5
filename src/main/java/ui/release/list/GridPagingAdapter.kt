/*
 * Paging adapter that shows ReleaseData items in ReleaseViewHolder cells inflated from
 * ReleaseItemBinding. getItem returns null for placeholders not yet loaded; bind is then skipped,
 * so a recycled cell keeps what it showed before. Every holder shares the one listener.
 */
package ui.release.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.release.ReleaseCallback
import app.release.ReleaseData
import app.release.ReleaseViewHolder
import app.ui.binding.ReleaseItemBinding

class GridPagingAdapter(diffCallback: DiffUtil.ItemCallback<ReleaseData>,
                        private val listener: ReleaseCallback): PagingDataAdapter<ReleaseData, ReleaseViewHolder>(diffCallback) {
    override fun onBindViewHolder(holder: ReleaseViewHolder, position: Int) {
        getItem(position)?.let { item -> holder.bind(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReleaseViewHolder {
        return ReleaseViewHolder(ReleaseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
    }
}
