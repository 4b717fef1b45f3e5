/*
 * Collects string keys for metadata entries, along with a numeric schema version and an audio
 * quality enum.
 */
package app.util5

object MetadataKeys {
    /**
     * Each value is its constant name in camelCase, and a typo in a value silently creates a
     * different key.
     */
    const val IS_ALBUM = "isAlbum"
    const val SHOW_NAME = "showName"
    const val MIME_TYPE = "mimeType"
    const val HAS_SONY_360 = "hasSony360"
    const val CAST_QUALITY_TYPE = "castQualityType"
    const val PLAYLIST_ID = "playlistId"
    const val CONTAINER_TYPE = "containerType"
    const val DATE = "date"
    const val SKU_ID = "skuId"
    const val CONTAINER_ID = "containerId"
    const val IMAGE_URL = "imageUrl"
    const val VENUE_NAME = "venueName"
    const val VENUE_CITY = "venueCity"
    const val VENUE_STATE = "venueState"
    const val CONTAINER_TITLE = "containerTitle"
    const val DESCRIPTION = "description"
    const val SET_NUMBER = "setNumber"
    const val AVAILABLE_FOR_SUBS = "availableForSubs"
    const val TRACK_LABEL = "trackLabel"
    const val IS_HLS = "isHls"
    const val IS_OFFLINE = "isOffline"
    const val PERFORMANCE_DATE = "performanceDate"
    const val DATE_CREATED = "dateCreated"
    const val BUSINESS_MODEL = "businessModel"
    const val PATH = "path"
    /**
     * SCHEMA_VERSION is a Long number, not a key string, even though it sits among the keys.
     */
    const val SCHEMA_VERSION = 1L
    const val IS_RADIO = "isRadio"
    const val TRACK_ID = "trackId"
    const val TRACK_START_TS = "trackStartTs"
    const val EVENT_DETAILS = "eventDetails"
    const val ARTIST_ID: String = "artistId"

    /**
     * Ordinals follow declaration order, from UNKNOWN at 0 to SONY360 at 4, so inserting or
     * reordering entries shifts any value derived from an ordinal.
     */
    enum class AudioQuality {
        UNKNOWN, LOW, HIFI, MQA, SONY360
    }
}
