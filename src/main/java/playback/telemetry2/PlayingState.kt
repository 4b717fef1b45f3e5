package playback.telemetry2

import fo.c_2

/**
 * Each annotation string is the constant's name in lowercase.
 */
enum class PlayingState {

    @c_2("playing")
    Playing,

    @c_2("paused")
    Paused

}
