/*
 * Shows one of four download states (idle icon, done icon, error icon or a progress bar) inside a
 * single frame, chosen by assigning status. Each state's view is its own click target. Callers
 * wire the start, remove and retry actions through the listener setters, and whichever view is
 * showing decides which action a tap reaches. Listeners and status do not depend on each other, so
 * they can be set in any order.
 */
package net.bravatec.livephish.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import app.ui.binding.DownloadActionButtonBinding

class DownloadActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = DownloadActionButtonBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * InProgress carries the value for the progress bar, while the other three states carry no
     * data.
     */
    sealed class Status2 {
        data object None : Status2()
        data object Completed : Status2()
        data object Error : Status2()
        data class InProgress(val progress: Int) : Status2()
    }

    // Only the view matching the current status is shown; the others stay invisible but keep their space.
    var status: Status2 = Status2.None
        set(value) {
            field = value
            // Each flag is false for exactly one status, so for example InProgress(40) leaves only
            // the bar visible and sets its progress to 40.
            binding.downloadImageView.isInvisible = value !is Status2.None
            binding.downloadDoneImageView.isInvisible = value !is Status2.Completed
            binding.downloadErrorImageView.isInvisible = value !is Status2.Error
            binding.playlistProgressBar.isInvisible = value !is Status2.InProgress
            if (value is Status2.InProgress) {
                binding.playlistProgressBar.progress = value.progress
            }
        }

    fun setDownloadListener(action: () -> Unit) {
        binding.downloadImageView.setOnClickListener {
            action()
        }
    }

    // Plain click listeners go to the download icon rather than to the whole view.
    override fun setOnClickListener(listener: View.OnClickListener?) {
        binding.downloadImageView.setOnClickListener(listener)
    }

    fun setRemoveDownloadListener(action: () -> Unit) {
        // Both the done icon and the progress bar run the same removal action, so it can be
        // reached while downloading as well as after completion.
        binding.downloadDoneImageView.setOnClickListener { action() }
        binding.playlistProgressBar.setOnClickListener { action() }
    }

    fun setRetryDownloadListener(action: () -> Unit) {
        binding.downloadErrorImageView.setOnClickListener {
            action()
        }
    }
}
