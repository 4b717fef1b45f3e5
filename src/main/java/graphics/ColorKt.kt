package graphics

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi

/* Returns color as a drawable. */
fun @receiver:ColorInt Int.toDrawable(): ColorDrawable = ColorDrawable(this)

/* Returns color as a drawable. */
@RequiresApi(26)
@SuppressLint("ClassVerificationFailure")
fun Color.toDrawableFromColor(): ColorDrawable = ColorDrawable(this.toArgb())
