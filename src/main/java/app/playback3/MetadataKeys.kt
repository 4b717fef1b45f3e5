/*
 * Gathers the string keys used to store the app's extra MediaItem metadata values, along with a
 * format version number and the platform's duration key. Code that writes a value and code that
 * reads it must use the same constant, since a mismatched key silently yields no value. Keys are
 * grouped by what they describe: navigation origin, radio, video and livestream, and track or
 * container details.
 */
package app.playback3

import android.media.MediaMetadata

object MetadataKeys {

    const val TAB = "tab"
    const val SECTION = "section"

    const val PATH = "path"
    const val ADDED_VIA = "addedVia"

    /**
     * Unlike the other members, this is a Long number rather than a key string.
     */
    const val FORMAT_VERSION = 1L

    const val IS_RADIO = "isRadio"
    const val TRACK_START_TS = "trackStartTs"
    const val EVENT_DETAILS = "eventDetails"

    const val IS_NUGS_TV = "isNugsTv"
    const val IS_VIDEO = "isVideo"
    const val IS_WEBCAST = "isWebcast"
    const val IS_LIVE_WEBCAST = "isLiveWebcast"
    const val VIDEO_TYPE = "videoType"
    const val LIVESTREAM_TYPE = "livestreamType"
    const val CHAPTERS_HOLDER = "chaptersHolder"

    const val PLAYBACK_SOURCE_DATA = "playbackSourceData"
    const val PATH_DATA = "pathData"
    const val VIDEO_ORIGIN = "videoOrigin"

    const val ITEM_ID = "itemId"
    const val ARTIST_ID = "artistId"
    const val TRACK_LABEL = "trackLabel"
    const val CONTAINER_ID = "containerId"
    const val CONTAINER_TITLE = "containerTitle"
    const val SHARING_TITLE = "sharingTitle"
    const val PLAYLIST_ID = "playlistId"
    const val CONTAINER_TYPE = "containerType"
    const val SHOW_URL = "showUrl"
    const val SHOW_NAME = "showName"
    const val AVAILABLE_FOR_SUBS = "availableForSubs"
    const val VENUE_NAME = "venueName"
    const val VENUE_CITY = "venueCity"
    const val VENUE_STATE = "venueState"
    const val DATE_CREATED = "dateCreated"
    const val BUSINESS_MODEL = "businessModel"
    const val VIDEO_QUALITY = "videoQuality"
    const val HAS_SONY_360 = "hasSony360"
    const val SKU_ID = "skuId"
    const val PERFORMANCE_DATE = "performanceDate"
    const val IS_HLS = "isHls"
    const val IS_OFFLINE = "isOffline"
    const val SET_NUMBER = "setNumber"

    /**
     * Reuses the platform MediaMetadata duration key instead of an app-defined string.
     */
    const val DURATION_KEY = MediaMetadata.METADATA_KEY_DURATION
    const val IS_LIVE_AUDIO = "isLiveAudio"
}
