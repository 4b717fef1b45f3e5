/*
 * Turns a list of SpanText pieces into one styled, clickable TextView text. A first pass appends
 * every piece and colours the highlight and link kinds. A second pass lays click spans over link
 * pieces using offsets each piece carries, so the text must already be fully built. The view is
 * made visible and given LinkMovementMethod so the click spans receive taps.
 */
package app.util4

import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.hilt.fragment.SpanText
import app.hilt.fragment.SpanText.SpanType

object SpanTextHelper {
    private class LinkSpan(
        val fragment: Fragment,
        val text: String,
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            // The piece's own text is the link target and is passed through withHttps before
            // parsing.
            val uri = Uri.parse(text.withHttps())
            val intent = Intent(Intent.ACTION_VIEW, uri)
            fragment.startActivity(intent)
        }

        // Left empty so the link keeps its colour span and gets no underline.
        override fun updateDrawState(ds: TextPaint) { }
    }

    private fun applyColorSpans(builder: SpannableStringBuilder, list: List<SpanText>, fragment: Fragment) {
        for (p in list) {
            when (p.type) {
                SpanType.None -> builder.append(p.text)
                SpanType.Highlight, SpanType.Weblink,
                SpanType.WeblinkDark -> {
                    val color = fragment.resources.getColor(p.type.color, null)
                    val span = ForegroundColorSpan(color)
                    val start = builder.length
                    builder.append(p.text)
                    // INCLUSIVE_EXCLUSIVE lets text inserted at the span's start join the colour,
                    // but not text appended after it.
                    builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    private fun applyClickSpans(builder: SpannableStringBuilder, list: List<SpanText>, fragment: Fragment) {
        for (p in list) {
            when (p.type) {
                SpanType.None, SpanType.Highlight -> {}
                SpanType.Weblink, SpanType.WeblinkDark -> {
                    // prevSpanLength and totalLength are taken as the piece's start and end in the
                    // built text and are not recomputed from the builder.
                    builder.setSpan(LinkSpan(fragment, p.text), p.prevSpanLength, p.totalLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    fun setSpanText(list: List<SpanText>, textView: TextView, fragment: Fragment) {
        textView.visibility = View.VISIBLE
        val builder = SpannableStringBuilder()
        applyColorSpans(builder, list, fragment)
        applyClickSpans(builder, list, fragment)

        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = builder
    }
}
