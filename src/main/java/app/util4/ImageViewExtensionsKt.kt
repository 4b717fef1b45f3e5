/*
 * Adds ImageView helpers that call loadImage with a square error drawable, or a gray one for the
 * Tertiary scheme. The placeholder comes from the shared cycler.
 */
package app.util4

import android.widget.ImageView
import app.artist.page.PlaceholderCycler
import app.theme.ColorScheme
import app.theme.ColorSet
import net.bravatec.multiband.R
import androidx.annotation.DrawableRes

// One cycler shared by every call, so successive images take successive placeholders.
private val placeholderCycler = PlaceholderCycler()

/**
 * The default is evaluated on each call that omits it, so only those calls advance the cycler.
 */
fun ImageView.loadSquareImage(imageUrl: String?, @DrawableRes placeHolderRes: Int? = placeholderCycler.nextPlaceholder()) {
    this.loadImage(imageUrl, R.drawable.placeholder_square, placeHolderRes)
}

fun ImageView.loadImageOrPlaceholder(imageUrl: String?, colorSet: ColorSet? = null) {
    this.loadImage(
        url = imageUrl,
        errorImage = if (colorSet is ColorScheme.Tertiary) R.drawable.placeholder_gray else R.drawable.placeholder_square,
        placeholder = placeholderCycler.nextPlaceholder()
    )
}
