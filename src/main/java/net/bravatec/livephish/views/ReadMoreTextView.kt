/*
 * Shows a trimmed text with a colored "more" suffix and, on click, the full text with a "less"
 * suffix. setText trims and stores the text, shows it in full so it gets a layout, then posts
 * recalculateAndApply. In line mode that first reads the start and end offsets of the last
 * collapsed line from the layout into lastLineStart and lastLineEnd. chooseText then picks the
 * collapsed form, the full form or the plain text from `expanded` and those bounds. Building the
 * collapsed form installs a click listener that flips `expanded` and rebuilds the text from the
 * stored bounds.
 */
package net.bravatec.livephish.views

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.android.ext.ColorResolver
import androidx.core.content.res.ResourcesCompat
import java.util.Locale
import logging.Logger
import net.bravatec.multiband.R
import app.util4.StyledTypefaceSpan
import net.bravatec.multiband.R as Attrs

/**
 * Text passed to setText is kept in `text`, laid out in full, then shown through applyDisplayText, which appends
 * a colored "more" or "less" label. While `expanded` is true the shortened text with the more
 * label is shown.
 */
class ReadMoreTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * The mode value is read from the attribute at index 8. MODE_LINES cuts at the end of a line
     * from the layout, and MODE_CHARS cuts at a character count.
     */
    companion object {
        private const val MODE_LINES = 0
        private const val MODE_CHARS = 1
        private const val DEFAULT_MAX_CHARS = 240
        private const val DEFAULT_MAX_LINES = 4
        private const val INVALID_INDEX = -1
        private const val DEFAULT_UPPERCASE = true
        /**
         * The width of this plus the more label decides how many trailing characters line mode
         * trims to make room for the suffix.
         */
        private const val ELLIPSIS = "... "

        /**
         * Rebuilds from the stored line bounds with no new layout pass, so lastLineStart and
         * lastLineEnd keep describing the full text.
         */
        private fun toggleExpanded(view: ReadMoreTextView, view1: View) {
            view.expanded = !view.expanded
            view.applyDisplayText()
        }
    }

    private val boldFontResId: Int
    private val collapseMode: Int
    private val showToggle: Boolean
    private val toggleColor: Int
    private val collapsedLines: Int
    private val lessLabel: CharSequence
    private val moreLabel: CharSequence
    private val allCaps: Boolean
    private val collapsedLength: Int
    /**
     * These are character offsets into `text` for the line at position collapsedLines, counted
     * from 1. They are INVALID_INDEX when the text has fewer lines, and stay 0 until the first
     * posted computation.
     */
    private var lastLineStart = 0
    private var lastLineEnd = 0
    /**
     * True selects the collapsed form in chooseText, and every new setText resets it to true.
     */
    private var expanded = true
    private var boldTypeface: Typeface? = null
    /**
     * Holds the trimmed copy of the last text given to setText. It is lateinit, so setText checks
     * isInitialized before comparing.
     */
    private lateinit var text: CharSequence
    /**
     * Kept so that every redisplay through applyDisplayText reuses the caller's buffer type.
     */
    private var bufferType: BufferType? = null

    init {
        // Attributes are read by their position in the styleable array: 0 color, 1 bold font, 2
        // uppercase, 3 show toggle, 4 more, 5 less, 6 max chars, 7 max lines, 8 mode.
        val array = context.obtainStyledAttributes(attrs, Attrs.styleable.ReadMoreTextView)
        collapsedLength = array.getInt(6, DEFAULT_MAX_CHARS)
        val moreResourceId = array.getResourceId(4, R.string.show_more)
        val lessResourceId = array.getResourceId(5, R.string.show_less)
        val uppercase = array.getBoolean(2, DEFAULT_UPPERCASE)

        moreLabel = if (uppercase) resources.getString(moreResourceId).toUpperCase(Locale.ROOT)
        else resources.getString(moreResourceId)
        // The less label gets a leading space because it follows the text directly, while the more
        // label follows "... ".
        lessLabel = if (uppercase) " ${resources.getString(lessResourceId).toUpperCase(Locale.ROOT)}"
        else " ${resources.getString(lessResourceId)}"
        collapsedLines = array.getInt(7, DEFAULT_MAX_LINES)
        toggleColor = array.getColor(0, ColorResolver.resolveColor(context, R.color.dialog_weblink))
        showToggle = array.getBoolean(3, true)
        collapseMode = array.getInt(8, MODE_LINES)
        boldFontResId = array.getResourceId(1, 0)
        array.recycle()

        // This goes to the superclass directly, so the override's bookkeeping is skipped and
        // `text` stays uninitialized until the first external setText.
        super.setText("", BufferType.NORMAL)
        allCaps = uppercase
    }

    /**
     * For example, collapsedLines 4 on a six-line layout gives the start and end of the fourth
     * line, while on a three-line layout both become -1. Any exception while reading the layout is
     * printed, and the earlier bounds are left in place.
     */
    private fun updateLineBounds() {
        try {
            lastLineEnd = when {
                collapsedLines == 0 -> layout.getLineEnd(0)
                collapsedLines in 1..lineCount -> layout.getLineEnd(collapsedLines - 1)
                else -> INVALID_INDEX
            }

            lastLineStart = when {
                collapsedLines == 0 -> layout.getLineStart(0)
                collapsedLines in 1..lineCount -> layout.getLineStart(collapsedLines - 1)
                else -> INVALID_INDEX
            }
        } catch(e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only line mode depends on the layout, so character mode just redisplays.
     */
    private fun recalculateAndApply() {
        if(collapseMode == MODE_LINES) {
            updateLineBounds()
        }
        applyDisplayText()
    }

    private fun applyDisplayText() {
        super.setText(getDisplayableText(), bufferType)
        movementMethod = LinkMovementMethod.getInstance()
        // A highlight color of 0 keeps tapped text from being tinted.
        highlightColor = 0
    }

    /**
     * If the bold font fails to load, the label keeps the view's regular typeface.
     */
    private fun applyBoldSpan(builder: SpannableStringBuilder, start: Int, end: Int) {
        val boldFont = getBoldFont()
        if (boldFont != null) {
            builder.setSpan(StyledTypefaceSpan(null, boldFont), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Widths come from a new Paint that carries only the given typeface, so they are only compared
     * with other widths measured here.
     */
    private fun measureTextWidth(s: String, typeface: Typeface?): Float {
        val paint = Paint().apply {
            typeface?.let { this.typeface = typeface }
        }
        return paint.measureText(s)
    }

    private fun buildCollapsedText(): CharSequence {
        // In character mode, a max of 240 on a 300-character text keeps 241 characters. In line
        // mode, with lastLineEnd 180, lastLineStart 140 and a trim of 12, the cut is at 168. A
        // trim of 50 would give 130, which is raised back to 140.
        val end = when (collapseMode) {
            MODE_CHARS -> (collapsedLength + 1).coerceAtMost(text.length)

            MODE_LINES -> {
                val moreLabelWidth = "$ELLIPSIS$moreLabel".let {measureTextWidth(it, getBoldFont())}
                val trimCount = computeTrimCount(text, moreLabelWidth)
                var trimmedEnd = lastLineEnd - trimCount
                // guard against trimming past the start of the collapsed lines
                if (lastLineStart > 0 && trimmedEnd < lastLineStart) {
                    trimmedEnd = lastLineStart
                }
                trimmedEnd.coerceAtLeast(0).coerceAtMost(text.length)
            }

            else -> text.length
        }

        // The listener is installed only once a collapsed form is built. It then stays and toggles
        // on any click on the view.
        setOnClickListener { toggleExpanded(this, it) }

        // The result holds the first `end` characters, then "... ", then the more label.
        val result = SpannableStringBuilder(text, 0, end)
            .append("... ")
            .append(moreLabel)
        applyColorSpan(result, moreLabel)
        return applyBoldSuffix(result, moreLabel)
    }

    private fun buildExpandedText(): CharSequence {
        // With showToggle false the stored text is returned bare, but the click listener still
        // switches back to the collapsed form.
        return if (showToggle) {
            val builder = SpannableStringBuilder(text, 0, text.length)
                .append(lessLabel)
            applyColorSpan(builder, lessLabel)
            applyBoldSuffix(builder, lessLabel)
        } else {
            text
        }
    }

    /**
     * The font is cached after it first loads. A failure is logged and returns null, and since the
     * cache stays empty, the next call tries again.
     */
    private fun getBoldFont(): Typeface? {
        boldTypeface?.let { return it }
        return try {
            boldTypeface = ResourcesCompat.getFont(context, boldFontResId)
            boldTypeface
        } catch (e: Exception) {
            Logger.log("Can't load bold typeface.", e.localizedMessage)
            null
        }
    }
    private fun getDisplayableText() = chooseText(text)

    private fun applyColorSpan(builder: SpannableStringBuilder, sequence: CharSequence)
    : CharSequence {
        // The span covers the last sequence.length characters, which are the label just appended,
        // including the less label's leading space.
        builder.setSpan(
            ForegroundColorSpan(toggleColor),
            builder.length - sequence.length,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    private fun applyBoldSuffix(builder: SpannableStringBuilder, sequence: CharSequence)
    : CharSequence {
        applyBoldSpan(builder, builder.length - sequence.length, builder.length)
        return builder
    }

    /**
     * Measures ever longer tails of the whole sequence until one is at least f wide, and returns
     * that tail's length. If no tail is wide enough, it returns sequence.length. For example, if
     * tail widths first reach f at 7 characters, the result is 7.
     */
    private fun computeTrimCount(
        sequence: CharSequence,
        f: Float
    ): Int {
        // find how many chars must be removed from the end of the text to fit the suffix
        var i = 0
        while (i < sequence.length) {
            val measured = measureTextWidth(
                sequence.subSequence(sequence.length - i, sequence.length).toString(),
                null
            )
            if (measured >= f) {
                break
            }
            i++
        }
        return i
    }
    /**
     * Character mode collapses only texts at least collapsedLength long. Line mode acts only once
     * lastLineEnd is positive, which means the posted bounds exist and the text has at least
     * collapsedLines lines. Even then, the collapsed form needs the current layout to have more
     * than collapsedLines lines.
     */
    private fun chooseText(sequence: CharSequence): CharSequence {
        return when {
            collapseMode == MODE_CHARS && sequence.length >= collapsedLength ->
                if (expanded) buildCollapsedText() else buildExpandedText()

            collapseMode == MODE_LINES && lastLineEnd > 0 -> {
                when {
                    expanded && layout.lineCount > collapsedLines -> buildCollapsedText()
                    !expanded -> buildExpandedText()
                    else -> sequence
                }
            }

            else -> sequence
        }
    }

    override fun setText(text: CharSequence, type: BufferType) {
        // The same trimmed text again is ignored, so the current collapsed or full state survives.
        if (this::text.isInitialized && text.trim() == this.text) {
            return
        }
        expanded = true

        this.text = text.trim()
        bufferType = type
        // The full text is shown first so that its layout is what updateLineBounds measures.
        super.setText(this.text, type)

        // This is deferred to the view's message queue so the full text can be laid out before the
        // line bounds are read.
        post { recalculateAndApply() }
    }
}
