/*
 * Names the tracks table and its columns for SqlScripts; the base CREATE TABLE uses seventeen of
 * them and the ALTER scripts add the other six.
 */
package app.database2

import android.provider.BaseColumns

object TrackColumns : BaseColumns {
    const val TABLE_NAME = "tracks"
    const val ID_COLUMN = "_id"
    const val TRACK_ID = "track_id"
    const val TITLE = "title"
    const val SUBTITLE = "subtitle"
    const val DURATION = "duration"
    const val CONTAINER_ID = "container_id"
    const val IMAGE_URL = "image_url"
    const val ARTIST_NAME = "artist_name"
    const val ARTIST_ID = "artist_id"
    const val INFO = "info"
    const val SUMMARY = "summary"
    const val DATE_CREATED = "date_created"
    const val VENUE_NAME = "venue_name"
    const val CITY = "city"
    const val STATE = "state"
    const val URL = "url"
    const val CONTAINER_TITLE = "container_title"
    const val IS_OFFLINE = "is_offline"
    const val IS_HLS = "is_hls"
    /**
     * Matched against a deleted playlist's _id by delete_tracks_trigger in SqlScripts.
     */
    const val PLAYLIST_ID = "playlist_id"
    const val HAS_SONY360 = "has_sony360"
    const val USER = "user"
    /**
     * Unlike the other names, this one is camel case: businessModel.
     */
    const val BUSINESS_MODEL = "businessModel"
}
