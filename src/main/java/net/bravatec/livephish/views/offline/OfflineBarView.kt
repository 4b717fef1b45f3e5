/*
 * Shows a bar with offline text and a downloads button that runs a caller-supplied listener. It
 * starts hidden. As a PanelController, setVisible shows the bar and reset hides it again.
 */
package net.bravatec.livephish.views.offline

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isGone
import app.ui.binding.OfflineBarViewBinding
import app.backstack.PanelController

class OfflineBarView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr),
    PanelController {
    private val binding = OfflineBarViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.root.isGone = true
    }

    fun setOpenDownloadsListener(block: () -> Unit) {
        binding.openDownloads.setOnClickListener { block.invoke() }
    }

    // The bar is shown whatever the flag is. The flag only decides whether the downloads button
    // appears: when it does, the text sits at the start; when it is gone, the text is centered
    // alone.
    override fun setVisible(visible: Boolean) {
        binding.run {
            root.isGone = false
            openDownloads.isGone = visible.not()
            offlineText.layoutParams = textLayoutParams(if (visible) Gravity.START else Gravity.CENTER)
        }
    }

    override fun reset() {
        binding.root.isGone = true
    }

    private fun textLayoutParams(gravity: Int): FrameLayout.LayoutParams =
        FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            gravity,
        )
}
