/*
 * Both callbacks default to no-op, so implementers override only what they need.
 */
package quality

interface QualityListener {
    fun onQualityChanged(quality: AudioQuality) = Unit
    fun onQualityApplied(quality: AudioQuality) = Unit
}
