/*
 * Drives a MotionLayout transition from the scroll offset of a parent AppBarLayout, and listens to
 * that offset only while attached to the window.
 */
package net.bravatec.livephish.ui.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout
import androidx.constraintlayout.motion.widget.MotionLayout

class CollapsibleToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : MotionLayout(context, attrs, defStyleAttr), AppBarLayout.OnOffsetChangedListener {
    /**
     * The offset is 0 when expanded and negative while collapsing, so progress runs from 0 to 1;
     * for example, an offset of -150 with a range of 300 gives 0.5.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) = setProgress(-verticalOffset / (appBarLayout?.totalScrollRange?.toFloat() ?: 1.0f))


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (parent is AppBarLayout) (parent as AppBarLayout).addOnOffsetChangedListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering on detach stops the app bar from calling a view that is no longer in the
        // window.
        if (parent is AppBarLayout) (parent as AppBarLayout).removeOnOffsetChangedListener(this)
    }


}
