/*
 * Quality tiers passed to QualityListener callbacks.
 */
package quality

enum class AudioQuality {
    REGULAR,
    HIFI,
    MQA,
    SONY360
}
