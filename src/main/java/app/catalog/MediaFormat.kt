/*
 * Lists the media formats, each paired with the string it stands for in value.
 */
package app.catalog

public enum class MediaFormat(val value: String) {
    /**
     * The value strings are camelCase and differ from the constant names, so LIVE_HD_VIDEO carries
     * "liveHdVideo". Any lookup by string must match value, not name.
     */
    MP3(value = "mp3"),
    LOSSLESS(value = "lossless"),
    HD(value = "hd"),
    VIDEO(value = "video"),
    LIVE_VIDEO(value = "liveVideo"),
    MP4(value = "mp4"),
    VIDEO_ON_DEMAND(value = "videoOnDemand"),
    CD(value = "cd"),
    LIVE_HD_VIDEO(value = "liveHdVideo"),
    HD_VIDEO_ON_DEMAND(value = "hdVideoOnDemand"),
    HD_VIDEO(value = "hdVideo"),
    VINYL(value = "vinyl"),
    DSD(value = "dsd"),
    DVD(value = "dvd"),
    MQA(value = "mqa"),
    REALITY_360_AUDIO(value = "reality360Audio")
}
