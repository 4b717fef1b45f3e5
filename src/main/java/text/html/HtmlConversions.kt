/*
 * Extension wrappers that send HTML parsing and Spanned-to-HTML output through HtmlCompat, with
 * flags and option defaulting to 0.
 */
package text.html

import android.text.Html
import android.text.Spanned
import androidx.core.text.HtmlCompat

fun String.fromHtml(
    flags: Int = 0,
    imageGetter: Html.ImageGetter? = null,
    tagHandler: Html.TagHandler? = null,
): Spanned = HtmlCompat.fromHtml(this, flags, imageGetter, tagHandler)

fun Spanned.toHtml(option: Int = 0): String =
    HtmlCompat.toHtml(this, option)
