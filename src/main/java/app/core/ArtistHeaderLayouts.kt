/*
 * Sizes a loading row's progress container and spinner for one of two layouts, setting the
 * container's visibility first in both cases. In full-width mode the container fills its parent's
 * width and takes the given height, or the parent's full height when none is passed, and the
 * spinner wraps its content, centred. Otherwise the container gets the artist-header item height
 * and the spinner gets the default icon size, also centred.
 */
package app.core

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.LoadingRowBinding
import app.util4.toVisibility
import net.bravatec.multiband.R

object ArtistHeaderLayouts {

    fun applyLayout(
        binding: LoadingRowBinding,
        visible: Boolean,
        fullWidth: Boolean,
        height: Int? = null
    ) {
        with(binding) {
            progressBarLayout.visibility = visible.toVisibility()
            val resources = root.resources
            // The height argument is read only in this branch; the compact branch ignores it.
            if (fullWidth) {
                progressBarLayout.layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        height ?: ViewGroup.LayoutParams.MATCH_PARENT
                    )
                progressBar.layoutParams =
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER
                    )
            } else {
                progressBarLayout.layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        resources
                            .getDimension(R.dimen.artist_header_item_height)
                            .toInt()
                    )
                // getDimension returns pixels as a float and toInt truncates it, so 47.9 becomes
                // 47.
                val iconSize =
                    resources
                        .getDimension(R.dimen.default_icon_size)
                        .toInt()
                progressBar.layoutParams =
                    FrameLayout.LayoutParams(
                        iconSize,
                        iconSize,
                        Gravity.CENTER
                    )
            }
        }
    }
}
