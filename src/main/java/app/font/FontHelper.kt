/*
 * Reads a Typeface from a styled attribute array through TypedArray.getFont, which exists from API
 * 26.
 */
package app.font

import android.content.res.TypedArray
import android.graphics.Typeface
import androidx.annotation.StyleableRes
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

@RequiresApi(26)
internal object FontHelper {

  @kotlin.jvm.JvmStatic
  @DoNotInline
  fun getFont(
    typedArray: TypedArray,
    @StyleableRes index: Int
  ): Typeface {
    // A null result, meaning no font at index, throws NullPointerException.
    return typedArray.getFont(index)!!
  }
}
