/*
 * Draws one quality row. The radio icon follows isSelected, the title comes from the quality's
 * label resource, the subtitle appears only for HiRes, and the text uses the disabled color when
 * the quality is not enabled. Because holders are recycled, bind sets every property on each call,
 * including clearing the click listener.
 */
package app.downloadquality

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.preferences.AudioQuality
import app.ui.binding.DownloadQualityItemBinding
import net.bravatec.multiband.R

class DownloadQualityHolder(
    private val binding: DownloadQualityItemBinding,
    private val listener: DownloadQualityAdapter.OnQualityClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: DownloadQualityData) = with(binding) {
        val quality = data.downloadQuality
        val isSelected = data.isSelected
        val isEnabled = data.isEnabled

        icon.setImageResource(if (isSelected) R.drawable.ic_radio_selected else R.drawable.ic_radio_unselected)

        // Only an enabled quality that is not already selected reacts to clicks.
        itemView.setOnClickListener(
            if (!isSelected && isEnabled)
                View.OnClickListener { listener.onQualitySelected(quality) }
            else
                null
        )

        title.setText(data.downloadQuality.getDownloadQualityLabel())

        subtitle.isVisible = quality == AudioQuality.HiRes

        // One color serves both texts and depends only on isEnabled, so a selected but disabled
        // row still shows disabled text.
        val textColor = ContextCompat.getColor(
            binding.root.context,
            if (isEnabled)
                R.color.text_icons_primary
            else
                R.color.text_icons_disabled
        )
        title.setTextColor(textColor)
        subtitle.setTextColor(textColor)

        // Keeps bind's result Unit, whatever the last call in the with block returns.
        Unit
    }
}
