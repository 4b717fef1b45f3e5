/*
 * Converts a flag to a view visibility, using GONE rather than INVISIBLE for false.
 */
package app.util4

import android.view.View
import kotlin.DeprecationLevel

fun Boolean.toVisibility(): Int = if (this) View.VISIBLE else View.GONE

@Deprecated(message = "Use isVisible instead", level = DeprecationLevel.WARNING)
fun Boolean.applyVisibility() {
    // No-op.
}
