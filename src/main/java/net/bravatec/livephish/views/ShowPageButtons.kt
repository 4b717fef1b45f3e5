/*
 * Shows a play button and a watch-video button and adjusts the row's margins, and its own
 * visibility, whenever either button is shown or hidden. The visibility properties read the
 * buttons' actual visibility, so the state lives in the child views, and each setter calls
 * updateLayout.
 */
package net.bravatec.livephish.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.ui.binding.ShowPageButtonsLayoutBinding
import net.bravatec.multiband.R

class ShowPageButtons(context: Context, attrs: AttributeSet?):
        FrameLayout(context, attrs) {
    private val binding = ShowPageButtonsLayoutBinding.inflateInto(LayoutInflater.from(context), this)

    private fun updateLayout() {
        // When neither button is visible, the whole row is removed from layout.
        visibility =
                if(playVisibility || watchVisibility)
                    View.VISIBLE
                else
                    View.GONE

        // With both buttons, the spacer shows and the row uses the normal spacing as side margins.
        // With only one button, the spacer hides and the cover-side distance is used instead.
        val sideDistance: Int = if(playVisibility && watchVisibility) {
            binding.space.visibility = View.VISIBLE
            resources.getDimensionPixelSize(R.dimen.spacing_normal)
        } else {
            binding.space.visibility = View.GONE
            resources.getDimensionPixelSize(R.dimen.show_page_distance_cover_and_side)
        }
        // A fresh LayoutParams is built on every update with a fixed height, and it replaces the
        // content's previous params.
        val lp = LayoutParams(
            LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.show_page_button_height)
        )
        lp.setMargins(sideDistance, 0, sideDistance, 0)
        binding.rootContent.layoutParams = lp
        requestLayout()
    }

    var playVisibility: Boolean
        get() = binding.playButton.isVisible
        set(value) {
            binding.playButton.visibility = if(value) VISIBLE else GONE
            updateLayout()
        }

    var watchVisibility: Boolean
        get() = binding.watchVideoButton.isVisible
        set(value) {
            binding.watchVideoButton.visibility = if(value) VISIBLE else GONE
            updateLayout()
        }

    fun setOnPlayClickListener(listener: View.OnClickListener?) {
        binding.playButton.setOnClickListener(listener)
    }

    fun setOnWatchClickListener(listener: View.OnClickListener?) {
        binding.watchVideoButton.setOnClickListener(listener)
    }
}
