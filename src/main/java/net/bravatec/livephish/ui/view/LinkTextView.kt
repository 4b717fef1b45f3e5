/*
 * Shows a text with an underline below it, both tinted with one color read from XML attributes,
 * and exposes the text as a property.
 */
package net.bravatec.livephish.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.android.ext.ColorResolver
import app.ui.binding.LinkTextViewBinding
import net.bravatec.multiband.R

class LinkTextView @JvmOverloads constructor(context: Context, private val attributes: AttributeSet? = null) : ConstraintLayout(context, attributes) {
    private lateinit var binding: LinkTextViewBinding
    /**
     * Reads and writes the inner TextView, and depends on binding having been assigned in init.
     */
    var text: CharSequence
        get() = binding.textView.text
        set(value) {
            binding.textView.text = value
        }

    init {
        initialize()
    }

    private fun initialize() {
        // inflate attaches the layout to this view, and bind looks up its children on the returned
        // root.
        binding = LinkTextViewBinding.bind(inflate(context, R.layout.link_text_view, this))

        val defaultColor = ColorResolver.getColor(context, R.color.text_icons_secondary)
        // Index 0 is the color and 1 is the text, matching the order of R.styleable.LinkTextView.
        val ta = context.theme.obtainStyledAttributes(attributes, R.styleable.LinkTextView, 0, 0)
        try {
            val text = ta.getString(1)
            // The text is overwritten only when the attribute is set, so otherwise the layout's
            // own text stays.
            if (text != null) this@LinkTextView.text = text
            // Falls back to text_icons_secondary, and the same color goes to both the text and the
            // underline so they always match.
            val color = ta.getColor(0, defaultColor)
            binding.textView.setTextColor(color)
            binding.underline.setBackgroundColor(color)

        } finally {
            // Recycled in finally so the typed array is released even if reading an attribute
            // throws.
            ta.recycle()
        }

    }

}
