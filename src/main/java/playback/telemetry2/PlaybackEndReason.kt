package playback.telemetry2

import fo.c_2

/**
 * Each annotation string is the constant's name in lowercase.
 */
enum class PlaybackEndReason {

    @c_2("completed")
    Completed,

    @c_2("closed")
    Closed,

    @c_2("skipped")
    Skipped,

    @c_2("stopped")
    Stopped

}
