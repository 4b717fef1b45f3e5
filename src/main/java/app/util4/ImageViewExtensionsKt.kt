package app.util4

import android.widget.ImageView
import app.artist.page.PlaceholderCycler
import app.theme.ColorScheme
import app.theme.ColorSet
import net.bravatec.multiband.R
import androidx.annotation.DrawableRes

/**
 * The default is evaluated per call, so each image takes the cycler's next placeholder.
 */
fun ImageView.loadSquareImage(imageUrl: String?, @DrawableRes placeHolderRes: Int? = PlaceholderCycler.nextPlaceholder()) {
    this.loadImage(imageUrl, R.drawable.placeholder_square, placeHolderRes)
}

fun ImageView.loadImageOrPlaceholder(imageUrl: String?, colorSet: ColorSet) {
    this.loadImage(
        imageUrl = imageUrl,
        retry = if (colorSet is ColorScheme.TertiaryColors) R.drawable.placeholder_gray else R.drawable.placeholder_square,
        placeHolder = PlaceholderCycler.nextPlaceholder()
    )
}
