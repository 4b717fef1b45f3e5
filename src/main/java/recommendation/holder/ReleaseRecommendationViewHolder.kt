/*
 * Binds a recommended release card: text fields, cover, badges for video, lock and SONY360
 * quality, and a play button. Tapping the card hands a release model to RecommendationActions.
 * Tapping play shows a loading view and requests playback, and boundRelease lets the completion
 * callback tell whether the holder still shows the same item.
 */
package recommendation.holder

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.ui.binding.RecommendedReleaseItemBinding
import app.util4.loadImageOrPlaceholder
import app.util4.setTextOrHide
import app.util5.MetadataKeys
import com.bumptech.glide.Glide
import net.bravatec.multiband.R
import recommendation.RecommendationActions
import recommendation.RecommendationItem

class ReleaseRecommendationViewHolder(
    private val binding: RecommendedReleaseItemBinding,
    private val fixedHeight: Int? = null,
) : RecommendationViewHolder(binding) {

    /**
     * Release shown by the latest bind; the playback callback compares against it by reference.
     */
    private var boundRelease: RecommendationItem.Release? = null

    override fun onRecycled() {
        super.onRecycled()
        Glide.with(binding.releaseCoverImage)
            .clear(binding.releaseCoverImage)
    }

    override fun bind(item: RecommendationItem, actions: RecommendationActions) {
        with(item as RecommendationItem.Release) {
            // Set first so a callback from an earlier play request sees a different release and
            // leaves the views alone.
            boundRelease = this
            // Clears a loading state a previous release's play request may have left on this
            // reused view.
            binding.loadingView.visibility = View.GONE
            if (fixedHeight != null) {
                binding.root.layoutParams.height = fixedHeight
            }
            // Locked releases get a solid colour drawn over the cover; null removes an overlay
            // left by a previous bind.
            binding.releaseCoverImage.foreground = when {
                isLockedValue -> ColorDrawable(
                    ResourcesCompat.getColor(
                        binding.root.resources,
                        R.color.locked_show,
                        null,
                    )
                )
                else -> null
            }
            binding.releaseTitleText.setTextOrHide(titleValue)
            binding.releaseSubtitle1Text.setTextOrHide(subtitle1Value)
            binding.releaseSubtitle2Text.setTextOrHide(subtitle2Value)
            binding.releaseDateText.setTextOrHide(dateValue)
            binding.releaseCoverImage.loadImageOrPlaceholder(coverUrlValue)
            binding.videoIcon.visibility = if (hasVideoValue) View.VISIBLE else View.GONE
            binding.lockIcon.visibility = if (isLockedValue) View.VISIBLE else View.GONE
            binding.sonyIcon.visibility = if (
                qualityValue == MetadataKeys.AudioQuality.SONY360
            ) View.VISIBLE else View.GONE
            // INVISIBLE rather than GONE keeps the button's space in the layout; it is hidden when
            // the release is locked or cannot be played.
            binding.playReleaseButton.visibility = if (isCanBePlayedValue && !isLockedValue) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            binding.root.setOnClickListener {
                actions.onReleaseReady(toReleaseModel())
            }
            binding.playReleaseButton.setOnClickListener {
                startPlayback(this, actions)
            }
        }
    }

    private fun startPlayback(
        release: RecommendationItem.Release,
        actions: RecommendationActions,
    ) {
        // The loading view replaces the play button until the callback runs.
        binding.loadingView.visibility = View.VISIBLE
        binding.playReleaseButton.visibility = View.INVISIBLE
        // This callback hides loadingView again while the holder still shows the same release;
        // bind resets it for a new one.
        actions.onTrackRequested(release.releaseIdValue, release.sectionValue) {
            // === compares identity, so an equal but distinct item from a later bind still counts
            // as different.
            if (boundRelease === release) hideLoading()
        }
    }

    private fun hideLoading() {
        binding.loadingView.visibility = View.GONE
        // Shows play unconditionally; this runs only after a press, and an invisible button cannot
        // be pressed.
        binding.playReleaseButton.visibility = View.VISIBLE
    }
}
