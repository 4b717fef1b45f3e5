/*
 * Holds the stream quality and original sample rate that the audio processor reports.
 */
package player.mqa

data class MqaInfo(
    val quality: MqaQuality,
    val originalSampleRate: Int
) {
    val isAuthenticated: Boolean
        get() = quality == MqaQuality.Valid || quality == MqaQuality.Authored

    companion object {
        fun create(quality: Int, originalSampleRate: Int): MqaInfo {
            // Codes map by ordinal, so 2 gives Authored and isAuthenticated is true. A code
            // outside 0..3 throws ArrayIndexOutOfBoundsException.
            return MqaInfo(
                quality = MqaQuality.values()[quality],
                originalSampleRate = originalSampleRate
            )
        }
    }
}
