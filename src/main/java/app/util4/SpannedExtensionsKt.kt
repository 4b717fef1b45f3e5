/*
 * Finds web URLs in text and replaces each URL span with a clickable span. That span opens the
 * link with an ACTION_VIEW intent and draws it red without an underline.
 */
package app.util4

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import net.bravatec.multiband.R

fun SpannableStringBuilder.makeLinksClickable(context: Context): SpannableStringBuilder {
    // Adds URLSpans for web addresses found in the text, so the loop below also picks up URLs that
    // were plain text.
    Linkify.addLinks(this, Linkify.WEB_URLS)
    // Collects every URLSpan over the whole text, including ones that existed before linkify ran.
    val spans = this.getSpans<URLSpan>(0, length, URLSpan::class.java)
    spans.forEach { urlSpan ->
        val start = getSpanStart(urlSpan)
        val end = getSpanEnd(urlSpan)
        // The original flags are reused, so the replacement span keeps the same boundary behaviour
        // as the span it replaces.
        val flags = getSpanFlags(urlSpan)

        // The URLSpan is removed before the new span is added, so only the custom click and
        // styling apply to that range.
        removeSpan(urlSpan)

        setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(urlSpan.url)
                    }
                    context.startActivity(intent)
                }

                override fun updateDrawState(textPaint: TextPaint) {
                    super.updateDrawState(textPaint)
                    textPaint.isUnderlineText = false
                    // The link colour comes from a colour resource and is resolved each time the
                    // span is drawn.
                    textPaint.color = androidx.core.content.ContextCompat.getColor(context, R.color.text_icons_red)
                }
            },
            start,
            end,
            flags
        )
    }
    return this
}

/**
 * Copies the text into a new builder first, so the receiver itself is not modified.
 */
fun Spanned.toClickableLinks(context: Context): Spanned =
    SpannableStringBuilder(this).makeLinksClickable(context)
