/*
 * Inflates a loading overlay layout into this frame and styles it once, at construction, from the
 * LoadingOverlayView attributes. Those attributes set the content container's background, the
 * spinner tint, the text color and an optional text. Nothing is restyled after init, and each
 * color falls back to a fixed app color when its attribute is absent.
 */
package net.bravatec.livephish.views

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import net.bravatec.multiband.R as AppR
import net.bravatec.multiband.R

class LoadingOverlayView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attributes, defStyleAttr, defStyleRes) {
    private val inflatedView: View = LayoutInflater
        .from(context)
        .inflate(R.layout.loading_overlay, this)
    private val contentContainer = requireViewById<ViewGroup>(R.id.loading_content)
    private val loadingText = requireViewById<TextView>(R.id.loading_text)
    private val progressBar = requireViewById<ProgressBar>(R.id.progress_bar)

    init {
        // Indices 0 to 3 are positions in the LoadingOverlayView styleable array. Each getColor
        // returns its second argument when the attribute at that index is unset.
        context.obtainStyledAttributes(
            attributes,
            AppR.styleable.LoadingOverlayView,
            defStyleAttr,
            defStyleRes
        ).also { style ->
            contentContainer.setBackgroundColor(
                style.getColor(0, ContextCompat.getColor(context, R.color.white))
            )
            // SRC_IN paints the indeterminate spinner drawable in the chosen color while keeping
            // the drawable's shape.
            progressBar.indeterminateDrawable.setColorFilter(
                style.getColor(1, ContextCompat.getColor(context, R.color.green)),
                PorterDuff.Mode.SRC_IN
            )
            loadingText.setTextColor(style.getColor(3, ContextCompat.getColor(context, R.color.dark)))
            // The text is only shown when a string resource was given.
            val text = style.getResourceId(2, -1).let { id ->
                if (id != -1) id else null
            }
            loadingText.isVisible = text != null
            if (text != null) {
                loadingText.text = context.getString(text)
            }
            // The typed array is released only after all four attribute reads have finished.
            style.recycle()
        }
    }
}
