/*
 * Helpers for reading spans and wrapping text as Spanned.
 */
package text.html

import android.text.Spanned
import android.text.SpannedString

/**
 * The reified T supplies the span class, and the defaults cover the whole text.
 */
inline fun <reified T : Any> Spanned.spansOf(start: Int = 0, end: Int = length): Array<T> =
    getSpans(start, end, T::class.java)

fun CharSequence.asSpanned(): Spanned = SpannedString.valueOf(this)
