package graphics

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.Px

/**
 * Return a bitmap version of a drawable, attempting to reuse the underlying bitmap if
 * available.
 */
fun Drawable.toBitmap(
    @Px width: Int = intrinsicWidth,
    @Px height: Int = intrinsicHeight,
    config: Bitmap.Config? = null,
): Bitmap {
    // The result may be the drawable's own bitmap, so recycling it also breaks the drawable.
    if (this is BitmapDrawable) {
        // The bitmap getter can return null, so this path throws instead of drawing.
        if (this.bitmap == null) {
            throw IllegalArgumentException("bitmap is null")
        }
        // A different requested config skips the fast path and redraws below.
        if (config == null || this.bitmap.config == config) {
            // Fast path: if no custom config has been requested, we just return the
            // underlying bitmap.
            if (width == this.bitmap.width && height == this.bitmap.height) {
                return this.bitmap
            } else {
                // A filtered copy at the new size, e.g. 100x100 asked for at 50x50 gives a new
                // 50x50 bitmap.
                return Bitmap.createScaledBitmap(this.bitmap, width, height, true)
            }
        }
    }

    // Saved so the bounds can be restored after drawing at the target size.
    val currentBounds: Rect = this.bounds
    val left: Int = currentBounds.left
    val top: Int = currentBounds.top
    val right: Int = currentBounds.right
    val bottom: Int = currentBounds.bottom
    // Default sizes are intrinsic; -1 (no intrinsic size) makes createBitmap throw.
    val bitmap: Bitmap = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)
    this.setBounds(0, 0, width, height)
    this.draw(Canvas(bitmap))
    this.setBounds(left, top, right, bottom)
    return bitmap
}

/* Like toBitmap, but returns null when a BitmapDrawable has no bitmap. */
fun Drawable.toBitmapOrNull(
    @Px width: Int = intrinsicWidth,
    @Px height: Int = intrinsicHeight,
    config: Bitmap.Config? = null,
): Bitmap? = if (this is BitmapDrawable && this.bitmap == null) null
    else this.toBitmap(width, height, config)

/* Updates the bounds, keeping the current value of any side not given. */
fun Drawable.setBounds(
    @Px left: Int = this.bounds.left,
    @Px top: Int = this.bounds.top,
    @Px right: Int = this.bounds.right,
    @Px bottom: Int = this.bounds.bottom,
) {
    this.setBounds(left, top, right, bottom)
}
