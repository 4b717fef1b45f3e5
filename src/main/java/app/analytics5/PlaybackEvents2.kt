package app.analytics5

class PlaybackEvents2 {
    /**
     * One playback event as plain values, with no behaviour of its own. Fields typed by a nested
     * enum carry that enum's label, and their key is the enum's own property constant. Every other
     * field, apart from metadata, has a KEY_ constant in the companion below. Nullable fields may
     * be absent for some content.
     */
    data class UserContentPlayed(
        val contentType: ContentType,
        val subtype: ContentSubtype,
        val artistName: String,
        val artistId: String?,
        val showName: String,
        val showId: String,
        val performanceDate: String,
        val publishDate: String?,
        val venue: String?,
        val city: String?,
        val state: String?,
        val businessModel: BusinessModel,
        val trackName: String,
        val trackId: String?,
        val quality: Quality,
        val streamingType: StreamingType,
        val duration: Double,
        val isLive: Boolean?,
        val path: String?,
        val videoStartedFrom: String?,
        val metadata: Metadata,
        val addedVia: String?,
        val livestreamType: String?
    ){
        /**
         * Each enum in this file pairs its cases with a lowercase label string, and its companion
         * holds the key that label is reported under.
         */
        enum class ContentType(val label: String) {
            Audio("audio"), Video("video");

            companion object{
                const val property = "content type"
            }
        }

        /**
         * Cases whose names differ from their labels, such as the dotted label here, must keep the
         * label text unchanged, since the label is the stored value and not the Kotlin name.
         */
        enum class ContentSubtype(val label: String) {
            Unknown("unknown"),
            Show("show"),
            Album("album"),
            Playlist("playlist"),
            Single("single"),
            Radio("radio"),
            Svod("svod"),
            NugsTv("nugs.tv"),
            Exclusive("exclusive"),
            Livestream("livestream");

            companion object{
                const val property = "content subtype"
            }
        }
        enum class StreamingType(val label: String) {
            Progressive("progressive"),
            Hls("hls"),
            Dash("dash"),
            Unknown("");

            companion object{
                const val property = "streaming type"
            }
        }

        /**
         * Some single cases join a resolution and a format, for example a label of "hd sony 360".
         * One value covers both traits, so there is no separate format field.
         */
        enum class Quality(val label: String) {
            Lossless("lossless"),
            Lossy("lossy"),
            Mqa("mqa"),
            Sony360("sony 360"),
            Sd("sd"),
            Hd("hd"),
            Resolution4k("4k"),
            HdSony360("hd sony 360"),
            Resolution4kSony360("4k sony 360"),
            Unknown("");

            companion object{
                const val property = "quality"
            }
        }
        enum class BusinessModel(val label: String){
            Subscription("subscription"),
            Purchased("purchased"),
            Free("free"),
            Unknown("unknown");

            companion object{
                const val property = "business model"
            }
        }

        /**
         * EVENT_NAME identifies the event itself. The KEY_ strings name the plain fields, while
         * the enum-typed fields take their keys from each enum's property constant, so no KEY_
         * entry exists for content type, subtype, quality, streaming type or business model.
         */
        companion object {
            const val EVENT_NAME = "User_Content_Played"
            const val KEY_ARTIST_NAME = "artist name"
            const val KEY_ARTIST_ID = "artist id"
            const val KEY_SHOW_NAME = "show name"
            const val KEY_SHOW_ID = "show id"
            const val KEY_PERFORMANCE_DATE = "performance date"
            const val KEY_VENUE = "venue"
            const val KEY_CITY = "city"
            const val KEY_STATE = "state"
            const val KEY_TRACK_NAME = "track name"
            const val KEY_TRACK_ID = "track id"
            const val KEY_IS_LIVE = "is live"
            const val KEY_PUBLISH_DATE = "publish date"
            const val KEY_PATH = "path"
            const val KEY_VIDEO_STARTED_FROM= "video started from"
            const val KEY_DURATION = "duration"
            const val KEY_ADDED_VIA = "added via"
            const val KEY_LIVESTREAM_TYPE = "livestream type"
        }
    }

    /**
     * Playback context grouped apart from the content fields. All four values are nullable so a
     * caller can leave out any of them, and each enum again brings its own key.
     */
    data class Metadata(
        val appState: AppState?,
        val shuffleMode: ShuffleMode?,
        val stopReason: StopReason?,
        val repeatMode: RepeatMode?,
    ){
        enum class AppState(val label: String) {
            Background("background"),
            Foreground("foreground");
            companion object {
                const val property = "application state"
            }
        }

        /**
         * The None case is reported as "normal", and the key is "sorting type" rather than a name
         * mentioning shuffle.
         */
        enum class ShuffleMode(val label: String) {
            None("normal"), Shuffled("shuffled");

            companion object{
                const val property = "sorting type"
            }
        }

        /**
         * Why playback of the previous item ended, reported under the "stop reason" key.
         */
        enum class StopReason(val label: String) {
            TrackEnd("track end"),
            TrackSkip("track skip"),
            Chromecast("chromecast"),
            Radio("radio");

            companion object{
                const val property = "stop reason"
            }
        }

        enum class RepeatMode(val label: String) {
            Off("off"), All("all"), One("one");

            companion object{
                const val property = "repeat mode"
            }
        }
    }
}
