package app.util4

import android.widget.ImageView
import com.bumptech.glide.a_2
import net.bravatec.multiband.R
import androidx.annotation.DrawableRes

fun ImageView.loadImage(
    url: String?,
    @DrawableRes placeholder: Int? = null,
    @DrawableRes errorImage: Int? = null
) {
    // Falls back to the square placeholder. The error image is applied only when one is given.
    val finalPlaceholder = placeholder ?: R.drawable.placeholder_square

    a_2.F(context)
        .t(url)
        .B0(finalPlaceholder)
        .run {
            errorImage?.let {
                y(it)
            } ?: this
        }
        .u1(this)
}
