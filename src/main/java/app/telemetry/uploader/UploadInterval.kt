/*
 * Fixed upload periods in milliseconds, from one second to one hour.
 */
package app.telemetry.uploader

internal enum class UploadInterval(val timeMs: Long) {
    Default(1_000L),
    Sec10(10_000L),
    Min1(60_000L),
    Min10(600_000L),
    Hour1(3_600_000L),
}
