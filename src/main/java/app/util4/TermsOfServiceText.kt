/*
 * Builds the sentence "<see our> <terms> <or> <privacy>" from string resources. Both policy names
 * get a click handler, a white foreground and a bold typeface. Span offsets are computed from the
 * lengths of the joined pieces, so they rely on fullText joining the pieces with exactly one space
 * each. buildTermsText is the only public method; applyMediumFont is the helper it calls for each
 * range.
 */
package app.util4

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import net.bravatec.multiband.R
import androidx.annotation.FontRes

class TermsOfServiceText {

    /**
     * Forwards clicks to the supplied action and removes the default underline. PrivacyClickSpan
     * behaves the same and differs only by type.
     */
    class TermsClickSpan(private val action: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) = action()
        override fun updateDrawState(ds: TextPaint) { ds.isUnderlineText = false }
    }

    class PrivacyClickSpan(private val action: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) = action()
        override fun updateDrawState(ds: TextPaint) { ds.isUnderlineText = false }
    }

    fun buildTermsText(
        context: Context,
        onTermsClick: () -> Unit,
        onPrivacyClick: () -> Unit
    ): SpannableString {
        val seeOur = context.getString(R.string.see_our)
        val terms = context.getString(R.string.terms_of_service)
        val or = context.getString(R.string.or)
        val privacy = context.getString(R.string.privacy_policy)

        val whiteColor = androidx.core.content.ContextCompat.getColor(context, R.color.white)
        // The offsets below assume exactly one space between the pieces. Changing this template
        // requires changing them too.
        val fullText = "$seeOur $terms $or $privacy"
        val spannable = SpannableString(fullText)

        // The +1 skips the space after seeOur. If seeOur has 7 characters, terms starts at 8; a
        // 16-character terms string then ends at 24.
        val termsStart = seeOur.length + 1
        val termsEnd = termsStart + terms.length
        spannable.setSpan(
            TermsClickSpan(onTermsClick),
            termsStart, termsEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(whiteColor),
            termsStart, termsEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Terms gets three spans over the same range: click, colour and font. Each is independent,
        // so one failing does not remove the others.
        applyMediumFont(spannable, context, R.font.metropolis_bold, termsStart, termsEnd)

        // Skips the space, the "or" word and the next space. Continuing the example, with a
        // 2-character "or", privacy starts at 24 + 1 + 2 + 1 = 28.
        val privacyStart = termsEnd + 1 + or.length + 1
        // The privacy span runs to the end of the text, because privacy is the last piece.
        val privacyEnd = fullText.length
        spannable.setSpan(
            PrivacyClickSpan(onPrivacyClick),
            privacyStart, privacyEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(whiteColor),
            privacyStart, privacyEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        applyMediumFont(spannable, context, R.font.metropolis_bold, privacyStart, privacyEnd)

        return spannable
    }

    private fun applyMediumFont(
        spannable: SpannableString,
        context: Context,
        @FontRes fontRes: Int,
        start: Int,
        end: Int
    ) {
        // A font loading failure is logged and swallowed. The text is still returned with its
        // click and colour spans.
        try {
            val typeface = androidx.core.content.res.ResourcesCompat.getFont(context, fontRes)
            // A null typeface leaves the range in the default font.
            if (typeface != null) {
                spannable.setSpan(
                    StyledTypefaceSpan(null, typeface),
                    start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } catch (e: Exception) {
            timber.log.Timber.e(e, "set medium font for tos")
        }
    }
}
