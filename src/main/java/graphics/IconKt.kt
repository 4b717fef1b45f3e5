@file:SuppressLint("ClassVerificationFailure")

package graphics

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.net.Uri
import androidx.annotation.RequiresApi

/* Create an Icon pointing to an adaptive bitmap in memory. */
@RequiresApi(26)
fun Bitmap.toAdaptiveIcon(): Icon = Icon.createWithAdaptiveBitmap(this)

/* Create an Icon pointing to a bitmap in memory. */
@RequiresApi(26)
fun Bitmap.toIcon(): Icon = Icon.createWithBitmap(this)

/* Create an Icon pointing to an image file specified by URI. */
@RequiresApi(26)
fun Uri.toUriIcon(): Icon = Icon.createWithContentUri(this)

/* Create an Icon whose Bitmap will be decoded from a ByteArray */
@RequiresApi(26)
fun ByteArray.toByteArrayIcon(): Icon = Icon.createWithData(this, 0, this.size)
