/*
 * Loads an image URL into an ImageView through Glide, with a square placeholder used by default
 * and an optional error drawable.
 */
package app.util4

import android.widget.ImageView
import com.bumptech.glide.Glide
import net.bravatec.multiband.R
import androidx.annotation.DrawableRes

fun ImageView.loadImage(
    url: String?,
    @DrawableRes placeholder: Int? = null,
    @DrawableRes errorImage: Int? = null
) {
    // A null placeholder argument falls back to the app's square placeholder.
    val finalPlaceholder = placeholder ?: R.drawable.placeholder_square

    Glide.with(context)
        .load(url)
        .placeholder(finalPlaceholder)
        .run {
            // The error drawable is applied only when one is given. Otherwise the request builder
            // passes through unchanged.
            errorImage?.let {
                error(it)
            } ?: this
        }
        .into(this)
}
