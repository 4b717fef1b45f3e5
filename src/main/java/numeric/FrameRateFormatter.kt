package numeric

import kotlin.math.roundToInt

/** Frame rates as the video stats overlay prints them: rounded to whole frames per second. */
object FrameRateFormatter {
    fun formatFrameRate(frameRate: Float): String = frameRate.roundToInt().toString()
}
