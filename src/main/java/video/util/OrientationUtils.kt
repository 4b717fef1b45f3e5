package video.util

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration

/**
 * Landscape becomes portrait and any other orientation becomes landscape; a null activity still
 * returns SCREEN_ORIENTATION_LANDSCAPE without setting anything.
 */
fun Activity?.toggleOrientation(): Int {
  val orientation =
    if (this?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    } else {
      ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

  this?.requestedOrientation = orientation
  return orientation
}
