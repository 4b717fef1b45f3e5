/*
 * Feeds a RecyclerView one row per audio quality. setItems replaces the whole backing list,
 * onCreateViewHolder inflates a row binding and gives it the shared listener, and onBindViewHolder
 * passes each entry to its holder. Row taps reach the owner only through OnQualityClickListener.
 */
package app.downloadquality

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.preferences.AudioQuality
import app.ui.binding.DownloadQualityItemBinding
import android.annotation.SuppressLint

class DownloadQualityAdapter(private val listener: OnQualityClickListener) : RecyclerView.Adapter<DownloadQualityHolder>() {

    private val items = mutableListOf<DownloadQualityData>()

    override fun onBindViewHolder(holder: DownloadQualityHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadQualityHolder {
        val view = DownloadQualityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DownloadQualityHolder(view, listener)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<DownloadQualityData>) {
        this.items.clear()
        this.items.addAll(list)
        // No diff is computed, so every visible row rebinds on each call, even when only one row's
        // selection changed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    interface OnQualityClickListener {
        fun onQualitySelected(quality: AudioQuality)
    }
}
