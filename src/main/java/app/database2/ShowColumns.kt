/*
 * Names the shows table and its columns; SqlScripts builds that table from every constant here, in
 * declaration order, with a single CREATE TABLE.
 */
package app.database2

import android.provider.BaseColumns

object ShowColumns : BaseColumns {
    const val TABLE_NAME = "shows"
    const val ID_COLUMN = "_id"
    /**
     * Stored as TEXT in shows, while the tracks table's column of the same name is INTEGER.
     */
    const val CONTAINER_ID = "container_id"
    const val PAGE_URL = "page_url"
    const val IMAGE_URL = "image_url"
    const val VIDEO_PREVIEW_URL = "video_preview_url"
    const val TITLE = "title"
    const val PREV_ID = "prev_id"
    const val NEXT_ID = "next_id"
    const val INFO = "info"
    const val DATE = "date"
    const val ARTIST = "artist"
    /**
     * The is_ and has_ flags here are INTEGER columns, while the dates, the year and the other ids
     * are TEXT.
     */
    const val IS_PREORDER = "is_preorder"
    const val START_DATE = "start_date"
    const val END_DATE = "end_date"
    const val VENUE_NAME = "venue_name"
    const val VENUE_CITY = "venue_city"
    const val VENUE_STATE = "venue_state"
    const val NOTES = "notes"
    const val ARTIST_ID = "artist_id"
    const val PRODUCTS = "products"
    const val IS_IN_SUBSCRIPTION_PROGRAM = "is_in_subscription_program"
    const val HAS_SVOD = "has_svod"
    const val RELEASED_YEAR = "released_year"
    const val IS_ALBUM = "is_album"
    const val IS_WEBCAST = "is_webcast"
    const val COMING_SOON_START_DATE = "coming_soon_start_date"
    const val IS_OFFLINE = "is_offline"
    const val DATE_CREATED = "date_created"
    const val USER_LOGIN = "user_login"
}
