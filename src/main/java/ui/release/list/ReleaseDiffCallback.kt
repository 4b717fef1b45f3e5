package ui.release.list

import androidx.recyclerview.widget.DiffUtil
import app.release.ReleaseData

/**
 * a matches items by releaseIdValue. b compares items by equality.
 */
object ReleaseDiffCallback : DiffUtil.ItemCallback<ReleaseData>() {
    override fun areItemsTheSame(oldItem: ReleaseData, newItem: ReleaseData): Boolean {
        return oldItem.releaseIdValue == newItem.releaseIdValue
    }

    override fun areContentsTheSame(oldItem: ReleaseData, newItem: ReleaseData): Boolean {
        return oldItem == newItem
    }
}
