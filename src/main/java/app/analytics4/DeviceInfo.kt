/*
 * Exposes a timestamp and an optional device identifier for analytics callers.
 */
package app.analytics4

interface DeviceInfo {
    val timestamp: Long

    val deviceId: String?
}
