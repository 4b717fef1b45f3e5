/*
 * Shared telemetry constants: database name and version, event namespace, timestamp pattern,
 * platform labels, batch, queue and retry limits, and millisecond intervals.
 */
package app.telemetry

object AppConstants {
    const val DB_VERSION: Int = 11
    const val DB_NAME: String = "playback_tracker_db"

    const val EVENT_NAMESPACE: String = "ExampleApp.Telemetry.Playback"
    const val DATE_FORMAT: String = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"

    const val PLATFORM_APP: String = "androidapp"
    const val PLATFORM_ANDROID: String = "android"
    const val PLATFORM_CHROMECAST: String = "chromecast"

    const val MAX_BATCH_SIZE: Int = 20
    const val MAX_QUEUE_SIZE: Int = 100

    const val MAX_RETRIES: Int = 2

    const val FLUSH_INTERVAL_MS: Long = 60000

    const val MIN_INTERVAL_MS: Long = 200

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 fits in Int, so the product is exact before toLong.
     */
    const val ONE_DAY_MS: Long = (24 * 60 * 60 * 1000).toLong()

    const val SEGMENT_SIZE: Int = 1000

    const val MAX_PENDING_EVENTS: Int = 1000
}
