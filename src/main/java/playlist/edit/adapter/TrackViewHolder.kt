/*
 * Binds one edit-playlist track row: its labels, image, swipe-to-delete controls, drag handle, and
 * a disabled tint for locked tracks. load runs on every bind, so it reassigns every listener and
 * text colour. It finishes by registering the swipe layout with the shared tracker.
 */
package playlist.edit.adapter

import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.catalog.Track
import app.swipe.SwipeOpenTracker
import app.ui.binding.EditPlaylistTrackItemBinding
import draggable.ViewHolderBinder
import app.android.ext.ColorResolver
import app.util5.DateFormatter
import app.util5.DurationFormatter
import com.bumptech.glide.Glide
import net.bravatec.multiband.R
import playlist.edit.EditPlaylistTrackData

class TrackViewHolder(
    private val binding: EditPlaylistTrackItemBinding,
    private val dragStarter: ViewHolderBinder,
    private val removeListener: TrackRemovalListener,
    private val touchHelper: SwipeOpenTracker
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The original label colours are captured at construction, so a recycled holder can restore
     * them after showing a locked track.
     */
    private val trackLabelColors = binding.trackLabel.textColors
    private val artistLabelColors = binding.artistLabel.textColors
    private val dateNLocationLabelColors = binding.dateNLocationLabel.textColors
    private val durationLabelColors = binding.durationLabel.textColors

    @SuppressLint("ClickableViewAccessibility")
    fun load(data: EditPlaylistTrackData) {
        val track = data.track

        binding.trackLabel.text = track.title
        binding.durationLabel.text = DurationFormatter.format(track.duration)
        binding.artistLabel.text = track.artistName
        // Date and venue are used only when the city has non-blank text; for example, a city of "
        // " or null falls back to the description.
        val dateNLocation = if (track.venueCity?.trim()?.isNotEmpty() == true) {
            String.format(
                "%s, %s, %s, %s",
                DateFormatter.format(track.date),
                track.venueName,
                track.venueCity,
                track.venueState
            )
        } else {
            track.description
        }

        binding.dateNLocationLabel.text = dateNLocation
        Glide.with(itemView)
            .load(track.imageUrl)
            .centerCrop()
            .into(binding.trackImage)

        binding.contentLayout.setOnClickListener {

        }
        // Closes the swipe layout before reporting the removal, which the adapter handles by
        // dropping the row.
        binding.deleteBtn.setOnClickListener {
            binding.swipeLayout.close()
            removeListener.onTrackRemoved(track)
        }
        binding.removeImage.setOnClickListener {
            binding.swipeLayout.open()
        }
        // On touch-down the holder is passed to dragStarter, and returning false leaves the event
        // unconsumed.
        binding.reorderImage.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                dragStarter.bind(this)
            }
            false
        }
        // Both branches set colours because a reused holder would otherwise keep the previous
        // row's tint.
        if (data.isLocked) {
            val disabledLabelTint = ColorResolver.resolve(binding.root.context, R.color.text_icons_disabled)
            binding.trackLabel.setTextColor(disabledLabelTint)
            binding.artistLabel.setTextColor(disabledLabelTint)
            binding.dateNLocationLabel.setTextColor(disabledLabelTint)
            binding.durationLabel.setTextColor(disabledLabelTint)
        } else {
            binding.trackLabel.setTextColor(trackLabelColors)
            binding.artistLabel.setTextColor(artistLabelColors)
            binding.dateNLocationLabel.setTextColor(dateNLocationLabelColors)
            binding.durationLabel.setTextColor(durationLabelColors)
        }

        touchHelper.bindSwipeLayout(this, binding.swipeLayout)
    }
}
