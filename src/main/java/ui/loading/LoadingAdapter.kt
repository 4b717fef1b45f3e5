package ui.loading

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LoadingRowBinding

/**
 * Allows for loading rows in a recycler view.
 */
abstract class LoadingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * `true` if the adapter is in a loading state; `false` otherwise
     */
    var isLoading = false
        private set

    /**
     * `true` if the adapter has no data available; `false` otherwise
     *
     * **NOTE**: Implementation should focus on the data items and should not factor in
     * whether or not the adapter is in a loading state.
     */
    abstract fun isEmpty(): Boolean

    /**
     * Counts only the loading row; subclasses add their data items to this count.
     */
    override fun getItemCount() = if (isLoading) 1 else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoadingBindable) {
            // The row fills the screen only when there is no data, such as the first load of an
            // empty list.
            holder.bind(LoadingData(isLoading, this.isEmpty()))
        }
    }

    /**
     * Inflates the [LoadingViewHolder] for this adapter
     *
     * @param parent The [ViewGroup] that is holding this list
     */
    protected fun inflateLoadingViewHolder(parent: ViewGroup): LoadingViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding = LoadingRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoadingViewHolder(binding)
    }

    /**
     * Shows the loading progress indicator
     */
    fun showLoading() = setLoading(true)

    /**
     * Hides the loading progress indicator
     */
    fun hideLoading() = setLoading(false)

    /**
     * Sets the loading state to [loading]
     */
    fun setLoading(loading: Boolean) {
        isLoading = loading
        // Redraws the whole list because the loading row appears or disappears.
        notifyDataSetChanged()
    }
}
