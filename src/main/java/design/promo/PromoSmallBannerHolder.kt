/*
 * Binds a PromoBannerData into the small banner, where the action is red text at the end of the
 * header and the whole banner is the click target. bind builds the header from the title, or the
 * subTitle when the title is null, and appends the action title. fitText then waits for layout and
 * either ellipsizes the header or moves the action onto its own line, so the action stays visible.
 * The close button sends the item id through onLinkClicked.
 */
package design.promo

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import design.carousel.BaseViewHolder
import app.android.ext.ColorResolver
import app.ui.binding.PromoSmallBannerBinding
import app.util4.makeLinksClickable
import net.bravatec.multiband.R
import app.home.section2.PromoBannerData
import app.home.section2.SectionItem

class PromoSmallBannerHolder(
    private val binding: PromoSmallBannerBinding,
    private val listener: PromoBannerListener
) : BaseViewHolder(binding.root) {

    override fun bind(item: SectionItem) {
        check(item is PromoBannerData)

        binding.header.movementMethod = LinkMovementMethod.getInstance()
        binding.header.text = SpannedString(
            SpannableStringBuilder().apply {
                // The trailing space separates the header text from the colored action text.
                append((item.title ?: item.subTitle) + " ")
                item.actionData?.let {
                    append(
                        it.title,
                        ForegroundColorSpan(getLinkColor()),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                makeLinksClickable(binding.root.context)
            }
        )

        binding.closeBtn.setOnClickListener {
            listener.onLinkClicked(item.id)
        }

        // The listener and clickability are cleared first, so a recycled holder cannot fire an
        // earlier item's action when this item has none.
        binding.root.setOnClickListener(null)
        binding.root.isClickable = false
        item.actionData?.let { actionData ->
            fitText(actionData.title)
            binding.root.setOnClickListener {
                listener.onButtonClicked(actionData)
            }
        }
    }

    // Keeps the colored action text visible: cut the header when it overflows, otherwise move the action to its own line.
    private fun fitText(text: String) {
        // post defers the check until the TextView has laid out the new text, because lineCount
        // and layout are not usable before that.
        binding.header.post {
            if (binding.header.lineCount > binding.header.maxLines) {
                ellipsizeText(text)
            } else {
                appendFallbackText(text)
            }
        }
    }

    private fun ellipsizeText(text: String) {
        binding.header.post {
            // Example: with maxLines 2, the second line ending at 60 and a 10-character action,
            // the index is 60 - 10 - 4 = 46, leaving room for the 4-character ELLIPSIS plus the
            // action.
            val charIndex = binding.header.getLayout()
                .getLineEnd(binding.header.maxLines - 1) - text.length - 4
            // A negative index means the action alone does not fit in the visible lines, so the
            // header is left unchanged.
            if (charIndex < 0) return@post
            // The cut also drops the action text appended in bind, and that text is added again
            // below with its color span.
            val newText = binding.header.getText().subSequence(0, charIndex).toString() + ELLIPSIS
            binding.header.text = SpannedString(
                SpannableStringBuilder().apply {
                    append(newText)
                    append(text, ForegroundColorSpan(getLinkColor()), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            )
        }
    }

    /**
     * This second post runs after the one in fitText has already checked lineCount.
     */
    private fun appendFallbackText(text: String) = binding.header.post {
        val layout = binding.header.layout
        val lastLineText = binding.header
            .text
            .subSequence(
                layout.getLineStart(binding.header.lineCount - 1),
                layout.getLineEnd(binding.header.lineCount - 1)
            )

        // If the last line does not hold the whole action, the action wrapped. removeSuffix strips
        // it and it is re-added after a newline.
        if (!lastLineText.contains(text)) {
            binding.header.text = SpannedString(
                SpannableStringBuilder().apply {
                    append(binding.header.text.removeSuffix(text)).append('\n')
                    append(text, ForegroundColorSpan(getLinkColor()), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            )
        }
    }

    /**
     * Resolves the red color resource against the view's context for the action text span.
     */
    private fun getLinkColor(): Int {
        return ColorResolver.resolve(binding.root.context, R.color.red)
    }

    companion object {
        private const val ELLIPSIS = "... "
    }
}
