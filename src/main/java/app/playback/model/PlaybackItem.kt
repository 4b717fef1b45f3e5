/*
 * Describes one playable track or video as a read-only set of properties, covering what it is,
 * where and when it was recorded, who plays it and how it is streamed. Nested enums classify its
 * content kind, how the user has access to it, its audio or video quality and its stream protocol.
 */
package app.playback.model

import com.google.gson.annotations.SerializedName

interface PlaybackItem {

    /** Playback item id */
    val id: String

    /** Name of the track */
    val name: String

    /** The album ID the playback item belongs to */
    val albumId: String?

    /** Subtitle of the track */
    val subtitle: String?

    val duration: Long?

    val eventDate: String

    val venueCity: String

    val venueState: String

    val artistName: String?

    val artistId: String?

    val type: String?

    val isVideo: Boolean

    /**
     * Nullable, so null is a third case besides true and false.
     */
    val isLive: Boolean?

    val path: String?

    val contentType: ContentType

    val thumbnailUrl: String?

    val accessType: AccessType?

    val containerId: String?

    val streamUrl: String

    val description: String?

    val imageUrl: String?

    val finishState: AudioQuality

    val streamProtocol: StreamProtocol

    val venueName: String?

    enum class ContentType {
        Unknown,
        Show,
        Album,
        Single,
        Playlist,
        Radio,
        SVOD,
        NugsTV,
        Exclusive,
        Livestream
    }

    /**
     * The SerializedName annotations let Gson turn the lowercase JSON strings into these
     * constants, and label keeps the same string for use in code.
     */
    enum class AccessType(val label: String) {
        @SerializedName("subscription")
        Subscription("subscription"),
        @SerializedName("purchased")
        Purchased("purchased"),
        @SerializedName("free")
        Free("free")
    }

    /**
     * The string form lives in label, not in the constant name; for example Mqa's label is MQA and
     * Sony360's is 360RA.
     */
    enum class AudioQuality(val label: String) {
        Lossless("Lossless"),
        Lossy("Lossy"),
        Mqa("MQA"),
        Sony360("360RA"),
        Sd("sd"),
        Hd("hd"),
        Resolution4k("4k"),
        HdSony360("hd sony 360"),
        Resolution4kSony360("4k sony 360"),
        Unknown("")
    }

    enum class StreamProtocol {
        Progressive, Hls, Dash, Unknown
    }

}
