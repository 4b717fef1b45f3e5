/*
 * Names the playlists table and its columns for SqlScripts; the table is created with the first
 * six, and the rest arrive through ALTER TABLE scripts.
 */
package app.database2

import android.provider.BaseColumns

object PlaylistColumns : BaseColumns {
    const val TABLE_NAME = "playlists"
    const val ID_COLUMN = "_id"
    const val TITLE = "title"
    const val ARTIST = "artist"
    const val TRACK_IDS = "track_ids"
    const val IF_OFFLINE = "if_offline"
    const val USER_LOGIN = "user_login"
    const val TOTAL_RUNNING_TIME = "total_running_time"
    const val TRACKS_NUMBER = "tracks_number"
    const val IMAGE_URL = "image_url"
    const val CREATE_DATE = "create_date"
}
