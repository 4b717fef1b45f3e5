/*
 * Binds one ReleaseData to a release list row and forwards taps to a ReleaseCallback. bind fills
 * artwork, badges and texts, applies the item's section colors through setColors, and wires the
 * row and play-button clicks. A play tap swaps the button for a loading view and asks the callback
 * for the track; boundItem lets the completion restore the button only if the holder still shows
 * that item. clearImage clears any Glide request on the artwork view.
 */
package app.release

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.theme.ColorConsumer
import app.theme.ColorSet
import app.ui.binding.ReleaseItemBinding
import app.util4.loadImageOrPlaceholder
import app.util4.setTextOrHide
import app.util5.MetadataKeys
import com.bumptech.glide.Glide
import net.bravatec.multiband.R

class ReleaseViewHolder(
    private val binding: ReleaseItemBinding,
    private val listener: ReleaseCallback
) : RecyclerView.ViewHolder(binding.root), ColorConsumer {

    /**
     * Item most recently passed to bind; playWithProgress compares it by identity to ignore
     * completions that arrive after a rebind.
     */
    private var boundItem: ReleaseData? = null


    fun clearImage() {
        Glide.with(binding.imageArtwork).clear(binding.imageArtwork)
    }

    override fun setColors(colors: ColorSet) {
        val textColor = ContextCompat.getColor(binding.root.context, colors.textColor)
        val secondaryTextColor = ContextCompat.getColor(binding.root.context, colors.secondaryTextColor)

        binding.textTitle.setTextColor(textColor)
        binding.textSubtitle1.setTextColor(secondaryTextColor)
        binding.textSubtitle2.setTextColor(secondaryTextColor)
        binding.textDate.setTextColor(textColor)
    }


    fun bind(item: ReleaseData) {
        boundItem = item
        // A reused holder may still show the spinner from an earlier play request on another item,
        // so it is reset first.
        binding.viewLoading.visibility = View.GONE
        setColors(item.sectionValue.options)
        // Locked items get a tinted overlay drawn over the artwork; for other items any overlay
        // left from a previous binding is removed.
        binding.imageArtwork.foreground =
            if (item.isLockedValue) ColorDrawable(
                ResourcesCompat.getColor(binding.root.resources, R.color.locked_show, null)
            )
            else null
        binding.imageArtwork.loadImageOrPlaceholder(item.artworkUrlValue)
        // Play is offered only when the item is playable and not locked.
        binding.buttonPlay.visibility =
            if (item.isPlayableValue && !item.isLockedValue) View.VISIBLE else View.GONE


        binding.iconVideo.visibility= if (item.hasVideoValue) View.VISIBLE else View.GONE
        binding.iconLock.visibility = if (item.isLockedValue) View.VISIBLE else View.GONE
        binding.sonyIcon.visibility =
            if (item.qualityValue == MetadataKeys.AudioQuality.SONY360)
                View.VISIBLE
            else View.GONE


        binding.textTitle.setTextOrHide(item.titleValue)

        binding.textSubtitle1.text = item.subtitle1Value
        binding.textSubtitle2.setTextOrHide(item.subtitle2Value)

        // With no second subtitle the first may wrap to two lines; otherwise each subtitle gets
        // one line.
        binding.textSubtitle1.maxLines =
            if (item.subtitle2Value.isNullOrBlank()) 2 else 1




        binding.textDate.setTextOrHide(item.dateValue)
        binding.root.setOnClickListener { view ->
            listener.onReleaseReady(item)
        }
        binding.buttonPlay.setOnClickListener { view ->
            playWithProgress(item)
        }


    }

    private fun playWithProgress(item: ReleaseData) {
        binding.viewLoading.visibility = View.VISIBLE
        binding.buttonPlay.visibility = View.INVISIBLE

        listener.onTrackRequested(
            item.releaseIdValue, item.sectionValue
        ) {
            // If the holder was rebound before the callback ran, its views now belong to another
            // item and are left alone.
            if (boundItem === item) {
                binding.viewLoading.visibility = View.GONE
                binding.buttonPlay.visibility = View.VISIBLE
            }

        }
    }


}
