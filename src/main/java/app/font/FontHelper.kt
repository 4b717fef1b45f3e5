package app.font

import android.content.res.TypedArray
import android.graphics.Typeface
import api.annotations.h1_2
import api.annotations.u_2
import api.annotations.w0_2

@w0_2(26)
internal object FontHelper {

  @gv.n_2
  @u_2
  fun getFont(
    typedArray: TypedArray,
    @h1_2 index: Int
  ): Typeface {
    // Throws NullPointerException when the attribute yields no font.
    return typedArray.getFont(index)!!
  }
}
