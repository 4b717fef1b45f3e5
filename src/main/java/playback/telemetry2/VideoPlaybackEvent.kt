/*
 * Video telemetry event types, each serialized by Gson under the full dotted name in its
 * SerializedName. They form started and ended pairs for whole playback, chapters and ranges, plus
 * one progress event.
 */
package playback.telemetry2

import com.google.gson.annotations.SerializedName

enum class VideoPlaybackEvent {

    @SerializedName("NugsNet.Telemetry.Playback.VideoPlaybackStarted")
    VideoPlaybackStarted,

    @SerializedName("NugsNet.Telemetry.Playback.VideoPlaybackEnded")
    VideoPlaybackEnded,

    @SerializedName("NugsNet.Telemetry.Playback.VideoChapterPlaybackStarted")
    VideoChapterPlaybackStarted,

    @SerializedName("NugsNet.Telemetry.Playback.VideoChapterPlaybackEnded")
    VideoChapterPlaybackEnded,

    @SerializedName("NugsNet.Telemetry.Playback.VideoRangePlaybackStarted")
    VideoRangePlaybackStarted,

    @SerializedName("NugsNet.Telemetry.Playback.VideoRangePlaybackEnded")
    VideoRangePlaybackEnded,

    /**
     * The only event here without a matching start or end partner.
     */
    @SerializedName("NugsNet.Telemetry.Playback.VideoPlaybackProgressed")
    VideoPlaybackProgressed

}
