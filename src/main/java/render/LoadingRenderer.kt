package render

import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ui.binding.LoadingRowBinding

/**
 * Draws a loading row: the spinner shows only while loading, and a full-screen row takes the given
 * height, or the whole parent when none is given.
 */
object LoadingRenderer {
    fun render(
        binding: LoadingRowBinding,
        loading: Boolean,
        fullscreen: Boolean,
        fullscreenHeight: Int? = null
    ) {
        binding.progressBar.isVisible = loading
        val root = binding.root
        root.layoutParams = (root.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)).apply {
            height = when {
                !fullscreen -> ViewGroup.LayoutParams.WRAP_CONTENT
                fullscreenHeight != null -> fullscreenHeight
                else -> ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }
}
