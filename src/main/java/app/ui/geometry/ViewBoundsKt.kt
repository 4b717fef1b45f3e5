/*
 * Extension properties that give a view's horizontal midpoint, its screen position and its
 * on-screen bounds.
 */
package app.ui.geometry

import android.graphics.Rect
import android.view.View

val View.center: Float get() = width / 2f
val View.screenLocation: IntArray get() = IntArray(2).also { getLocationOnScreen(it) }
val View.boundingBox: Rect get() = screenLocation.let { loc -> Rect(loc[0], loc[1], loc[0] + width, loc[1] + height) }
