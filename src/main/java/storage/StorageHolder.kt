/*
 * Fills one storage row from a StorageData: radio icon, device or SD card title, a multi-line
 * subtitle of path and space figures, and colours for unreachable storage. A click reports the
 * file only when the row is not already selected.
 */
package storage

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StorageItemBinding
import net.bravatec.multiband.R

class StorageHolder(
    private val binding: StorageItemBinding,
    private val listener: StorageAdapter.StorageSelectionListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Cached once per holder from the root view's context.
     */
    private val resources = binding.root.context.resources

    fun bind(item: StorageData) {
        val file = item.file

        // Radios
        val selectedState = item.isSelected
        val icon = if (selectedState) R.drawable.ic_radio_selected else R.drawable.ic_radio_unselected
        binding.icon.setImageResource(icon)

        // Title
        val deviceStorage = item.isDeviceStorage
        val nameRes = if (deviceStorage) R.string.device_storage else R.string.sd_card
        val name = resources.getString(nameRes)
        binding.title.text = name

        // Subtitle
        val path = if (!deviceStorage) {
            var storageInfo = ""
            // For an SD card the first two URI path segments are kept. For example,
            // /storage/ABCD-1234/data gives "storage/ABCD-1234" plus a line break, and missing
            // segments become empty.
            val pathSegments = file.toUri().pathSegments
            val first = if (0 < pathSegments.size) pathSegments[0] else ""
            val second = if (1 < pathSegments.size) pathSegments[1] else ""
            storageInfo += "$first/$second"
            storageInfo += System.lineSeparator()
            storageInfo
        } else ""
        val currentlyUsing = if (selectedState) {
            val currentlyUsingText = resources.getString(R.string.сurrently_using)
            val usedSpace = item.currentlyUsing
            // Only the selected row gets the currently-using line; an empty figure shows the
            // checking text.
            path + currentlyUsingText + " " + usedSpace.ifEmpty { resources.getString(R.string.checking) } + System.lineSeparator()
        } else path
        val availableText = resources.getString(R.string.available)
        val totalText = resources.getString(R.string.total)
        val available = item.available
        val total = item.total
        val info = currentlyUsing + availableText + " " + available + ". " + totalText + " " + total.ifEmpty { resources.getString(R.string.checking) }
        binding.subtitle.text = info

        // Selection listener
        val onClickListener = if (!selectedState) {
            View.OnClickListener {
                listener.onStorageSelected(file)
            }
        } else null

        // Unreachable storages
        val unreachable = item.isUnreachable
        // Colours are set on every bind because recycled views keep the last ones.
        val titleColorRes = if (unreachable) R.color.text_icons_disabled else R.color.text_icons_primary
        binding.title.setTextColor(ContextCompat.getColor(binding.root.context, titleColorRes))
        val subtitleColorRes = if (unreachable) R.color.text_icons_disabled else R.color.text_icons_secondary
        binding.subtitle.setTextColor(ContextCompat.getColor(binding.root.context, subtitleColorRes))

        binding.root.setOnClickListener(onClickListener)
    }
}
