/*
 * Holds one quality row: the quality, whether it is the current choice, and whether it can be
 * picked.
 */
package app.downloadquality

import app.preferences.AudioQuality

data class DownloadQualityData(
    val downloadQuality: AudioQuality,
    val isSelected: Boolean,
    val isEnabled: Boolean,
)
