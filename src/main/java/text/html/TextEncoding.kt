/*
 * Escapes HTML-special characters in a string through TextUtils.htmlEncode.
 */
package text.html

import android.text.TextUtils

fun String.encodeHtml(): String = TextUtils.htmlEncode(this)
