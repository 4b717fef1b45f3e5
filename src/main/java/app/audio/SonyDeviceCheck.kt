package app.audio

import android.content.Context

private const val SONY_360RA_FEATURE = "com.draratro.360ra"

/**
 * Reports true only when the device declares the "com.draratro.360ra" system feature.
 */
fun hasSony360Feature(context: Context): Boolean {
    val packageManager = context.packageManager
    val hasRA360 = packageManager.hasSystemFeature(SONY_360RA_FEATURE)
    return hasRA360
}

object SonyDeviceCheck {
    fun hasSony360Feature(context: Context): Boolean = app.audio.hasSony360Feature(context)
}
