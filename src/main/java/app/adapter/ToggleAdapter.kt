/*
 * Adapts Paging load states into one loading row for a RecyclerView header or footer. Each bind
 * turns the current LoadState into LoadingData, marking it as loading only for LoadState.Loading
 * and never as full screen.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import app.ui.binding.LoadingRowBinding
import ui.loading.LoadingData
import ui.loading.LoadingViewHolder

class ToggleAdapter : LoadStateAdapter<LoadingViewHolder>() {

    private fun inflateHolder(
        parent: ViewGroup
    ): LoadingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches holder views itself.
        val binding = LoadingRowBinding.inflate(inflater, parent, false)
        return LoadingViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: LoadingViewHolder,
        item: LoadState
    ) {
        val data = LoadingData(
            isLoading = item is LoadState.Loading,
            isFullScreen = false
        )

        holder.bind(data)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: LoadState
    ): LoadingViewHolder = inflateHolder(parent)
}
