/*
 * Holds the event and parameter key strings used when building analytics bundles, plus the audio
 * format values reported as content quality.
 */
package app.analytics2

object AnalyticsConstants {
    object ParamNames {
        const val ARTIST_NAME = "artist_name"
        const val TRACK_NAME = "track_name"
        const val SHOW_NAME = "show_name"
        const val CONTENT_QUALITY = "content_quality"
        const val CONTENT_NAME = "content_name"
        const val USER_ID = "user_id"
        const val TRACK_ID = "track_id"
        const val QUERY = "query"
        const val ITEM_PRICE = "item_price"
        const val ITEM_TYPE = "item_type"

        /**
         * Each constant overrides toString with a lowercase name, so MP3 is reported as "mp3" and
         * LOSSLESS as "lossless".
         */
        enum class AudioFormat {
            MP3 {
                override fun toString() = "mp3"
            },
            LOSSLESS {
                override fun toString() = "lossless"
            }
            ;
        }
    }

    object EventNames {
        const val PLAYBACK_EVENT = "Playback"
    }
}
