/*
 * Shared constants: a playback tag, on and off flag values, one package name.
 */
package app.auto.constants

object AutoMediaConstants {
    const val PLAYBACK_TAG = "Playback2Tag"
    const val PLAYBACK_FLAG_ON = 1L
    const val PLAYBACK_FLAG_OFF = 0L
    const val GEARHEAD_PACKAGE = "com.google.android.projection.gearhead"
}
