/*
 * Maps each audio quality to its row-title string resource; the when has no else branch, so every
 * new quality must be added here to compile.
 */
package app.downloadquality

import androidx.annotation.StringRes
import app.preferences.AudioQuality
import net.bravatec.multiband.R

@StringRes
fun AudioQuality.getDownloadQualityLabel(): Int = when (this) {
    AudioQuality.Standard -> R.string.download_quality_standard
    AudioQuality.HiRes -> R.string.download_quality_hi_res
}
