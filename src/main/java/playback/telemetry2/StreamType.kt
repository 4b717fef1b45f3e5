package playback.telemetry2

import fo.c_2

/**
 * The last constant has no annotation, unlike the other two.
 */
enum class StreamType {

    @c_2("videoOnDemand")
    VideoOnDemand,

    @c_2("livestream")
    Livestream,

    NugsTv

}
