/*
 * Maps each audio quality tier to a byte rate per second.
 */
package app.util4

enum class AudioQuality(val bytesPerSecond: Long) {
    REGULAR(20 * 1000),
    HI_FI(250 * 1000),
    MQA_SONY_360(500 * 1000);
}
