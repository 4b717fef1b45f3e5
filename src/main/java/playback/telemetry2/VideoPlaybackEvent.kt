package playback.telemetry2

import fo.c_2

/**
 * All strings share one dotted prefix and end with the constant's name; keep the two in step when
 * renaming.
 */
enum class VideoPlaybackEvent {

    @c_2("NugsNet.Telemetry.Playback.VideoPlaybackStarted")
    VideoPlaybackStarted,

    @c_2("NugsNet.Telemetry.Playback.VideoPlaybackEnded")
    VideoPlaybackEnded,

    @c_2("NugsNet.Telemetry.Playback.VideoChapterPlaybackStarted")
    VideoChapterPlaybackStarted,

    @c_2("NugsNet.Telemetry.Playback.VideoChapterPlaybackEnded")
    VideoChapterPlaybackEnded,

    @c_2("NugsNet.Telemetry.Playback.VideoRangePlaybackStarted")
    VideoRangePlaybackStarted,

    @c_2("NugsNet.Telemetry.Playback.VideoRangePlaybackEnded")
    VideoRangePlaybackEnded,

    @c_2("NugsNet.Telemetry.Playback.VideoPlaybackProgressed")
    VideoPlaybackProgressed

}
