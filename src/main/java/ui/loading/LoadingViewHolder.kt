/*
 * View holder for the loading row. It draws the row through LoadingRenderer, either from a
 * LoadingData list item or from a ShowPageLoadingData show-page row.
 */
package ui.loading

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LoadingRowBinding
import render.LoadingRenderer
import showpage.data.Item
import showpage.data.ShowPageLoadingData
import showpage.viewholder.ShowPageRowBinder

/**
 * Handles binding a [LoadingData] list item to an UI representation
 */
class LoadingViewHolder(private val binding: LoadingRowBinding)
    : RecyclerView.ViewHolder(binding.root), LoadingBindable, ShowPageRowBinder {

    override fun bind(item: ListItem) {
        // Casting throws ClassCastException for any ListItem that is not LoadingData.
        val data = item as LoadingData
        LoadingRenderer.render(binding, data.isLoading, data.isFullScreen)
    }

    override fun bindRow(item: Item) {
        // Unlike bind, this path also passes the full-screen height from the row data.
        val data = item as ShowPageLoadingData
        LoadingRenderer.render(
            binding = binding,
            loading = data.isLoading,
            fullscreen = data.isFullScreen,
            fullscreenHeight = data.fullScreenHeight
        )
    }
}
