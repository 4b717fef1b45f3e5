package net.bravatec.video.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView

/**
 * The video screen's player view: the video keeps its aspect ratio and is fitted inside the
 * view's bounds, whatever the screen's shape.
 */
class ConstrainedAspectRatioPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerView(context, attrs, defStyleAttr) {

    init {
        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
    }
}
