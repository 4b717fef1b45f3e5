/*
 * An immutable storage snapshot holding space figures, download quality and connection flags,
 * compared by value as a data class.
 */
package app.jalvetro

import app.preferences.AudioQuality

data class JalveTroData(
    val isDeviceStorage: Boolean,
    val availableSpace: String,
    val usedSpace: String,
    val usedSpacePercent: Int,
    val downloadQuality: AudioQuality,
    val isTeldaViaSubscriber: Boolean,
    val isCellular: Boolean,
    val isSDCardUnreachable: Boolean
)
