/*
 * Holds SQLite statements for the tracks, playlists, users and shows tables, built by joining the
 * names in the column objects. CREATE TABLE strings give each table its starting columns, ALTER
 * TABLE strings add columns those lack, two UPDATE strings set values in added track columns, and
 * a trigger ties tracks to playlists. An UPDATE fails unless the ALTER adding its column has run,
 * and an ALTER fails if its column already exists.
 */
package app.database2

object SqlScripts {
    /**
     * Each type begins with a space so that a column name plus a type reads like "duration
     * INTEGER".
     */
    const val INTEGER_TYPE = " INTEGER"
    const val TEXT_TYPE = " TEXT"
    const val COMMA = ","

    /**
     * Produces "CREATE TABLE tracks (_id INTEGER PRIMARY KEY,track_id TEXT,...,container_id
     * INTEGER )"; summary, is_hls, artist_id, date_created, businessModel and has_sony360 are
     * absent and come only from the ALTER scripts below.
     */
    const val CREATE_TRACKS_TABLE = ("CREATE TABLE " + TrackColumns.TABLE_NAME + " ("
            + TrackColumns.ID_COLUMN + INTEGER_TYPE + " PRIMARY KEY" + COMMA
            + TrackColumns.TRACK_ID + TEXT_TYPE + COMMA
            + TrackColumns.TITLE + TEXT_TYPE + COMMA
            + TrackColumns.SUBTITLE + TEXT_TYPE + COMMA
            + TrackColumns.DURATION + INTEGER_TYPE + COMMA
            + TrackColumns.IMAGE_URL + TEXT_TYPE + COMMA
            + TrackColumns.ARTIST_NAME + TEXT_TYPE + COMMA
            + TrackColumns.INFO + TEXT_TYPE + COMMA
            + TrackColumns.VENUE_NAME + TEXT_TYPE + COMMA
            + TrackColumns.CITY + TEXT_TYPE + COMMA
            + TrackColumns.STATE + TEXT_TYPE + COMMA
            + TrackColumns.URL + TEXT_TYPE + COMMA
            + TrackColumns.CONTAINER_TITLE + TEXT_TYPE + COMMA
            + TrackColumns.IS_OFFLINE + INTEGER_TYPE + COMMA
            + TrackColumns.PLAYLIST_ID + INTEGER_TYPE + COMMA
            + TrackColumns.USER + TEXT_TYPE + COMMA
            + TrackColumns.CONTAINER_ID + INTEGER_TYPE
            + " )")

    /**
     * Uses the literal has_sony360, the same text as TrackColumns.HAS_SONY360, rather than that
     * constant.
     */
    const val ADD_TRACK_HAS_SONY360 = "ALTER TABLE ${TrackColumns.TABLE_NAME} ADD COLUMN has_sony360 INTEGER";

    private val CREATE_PLAYLISTS_TABLE = ("CREATE TABLE " + PlaylistColumns.TABLE_NAME + " ("
            + PlaylistColumns.ID_COLUMN + INTEGER_TYPE + " PRIMARY KEY" + COMMA
            + PlaylistColumns.TITLE + TEXT_TYPE + COMMA
            + PlaylistColumns.ARTIST + TEXT_TYPE + COMMA
            + PlaylistColumns.TRACK_IDS + TEXT_TYPE + COMMA
            + PlaylistColumns.IF_OFFLINE + INTEGER_TYPE + COMMA
            + PlaylistColumns.USER_LOGIN + TEXT_TYPE
            + " )")

    /**
     * Exposes the private playlists script; its columns stop at user_login, and the four later
     * playlist columns come from the ADD_PLAYLIST scripts.
     */
    val createPlaylistsTable: String get() = CREATE_PLAYLISTS_TABLE

    /**
     * The password_hash column is declared INTEGER, unlike the TEXT login column.
     */
    const val CREATE_USERS_TABLE = ("CREATE TABLE " + UserColumns.TABLE_NAME + " ("
            + UserColumns.ID_COLUMN + INTEGER_TYPE + " PRIMARY KEY" + COMMA
            + UserColumns.LOGIN + TEXT_TYPE + COMMA
            + UserColumns.PASSWORD_HASH + INTEGER_TYPE + COMMA
            + UserColumns.LAST_LOGIN_TIME + INTEGER_TYPE
            + " )")

    /**
     * After each deleted playlists row, deletes every tracks row whose playlist_id equals that
     * row's _id, so removing playlist 7 also removes its tracks with playlist_id 7.
     */
    const val DELETE_TRACKS_TRIGGER = ("CREATE TRIGGER delete_tracks_trigger\n" + "AFTER DELETE ON " + PlaylistColumns.TABLE_NAME + "\n" + "FOR EACH ROW\n" + "BEGIN\n"
            + "DELETE FROM " + TrackColumns.TABLE_NAME + " WHERE " + TrackColumns.PLAYLIST_ID + " = OLD._id;" + " END;")

    private val CREATE_SHOWS_TABLE = ("CREATE TABLE " + ShowColumns.TABLE_NAME + " ("
            + ShowColumns.ID_COLUMN + INTEGER_TYPE + " PRIMARY KEY" + COMMA
            + ShowColumns.CONTAINER_ID + TEXT_TYPE + COMMA
            + ShowColumns.PAGE_URL + TEXT_TYPE + COMMA
            + ShowColumns.IMAGE_URL + TEXT_TYPE + COMMA
            + ShowColumns.VIDEO_PREVIEW_URL + TEXT_TYPE + COMMA
            + ShowColumns.TITLE + TEXT_TYPE + COMMA
            + ShowColumns.PREV_ID + TEXT_TYPE + COMMA
            + ShowColumns.NEXT_ID + TEXT_TYPE + COMMA
            + ShowColumns.INFO + TEXT_TYPE + COMMA
            + ShowColumns.DATE + TEXT_TYPE + COMMA
            + ShowColumns.ARTIST + TEXT_TYPE + COMMA
            + ShowColumns.IS_PREORDER + INTEGER_TYPE + COMMA
            + ShowColumns.START_DATE + TEXT_TYPE + COMMA
            + ShowColumns.END_DATE + TEXT_TYPE + COMMA
            + ShowColumns.VENUE_NAME + TEXT_TYPE + COMMA
            + ShowColumns.VENUE_CITY + TEXT_TYPE + COMMA
            + ShowColumns.VENUE_STATE + TEXT_TYPE + COMMA
            + ShowColumns.NOTES + TEXT_TYPE + COMMA
            + ShowColumns.ARTIST_ID + TEXT_TYPE + COMMA
            + ShowColumns.PRODUCTS + TEXT_TYPE + COMMA
            + ShowColumns.IS_IN_SUBSCRIPTION_PROGRAM + INTEGER_TYPE + COMMA
            + ShowColumns.HAS_SVOD + INTEGER_TYPE + COMMA
            + ShowColumns.RELEASED_YEAR + TEXT_TYPE + COMMA
            + ShowColumns.IS_ALBUM + INTEGER_TYPE + COMMA
            + ShowColumns.IS_WEBCAST + INTEGER_TYPE + COMMA
            + ShowColumns.COMING_SOON_START_DATE + TEXT_TYPE + COMMA
            + ShowColumns.IS_OFFLINE + INTEGER_TYPE + COMMA
            + ShowColumns.DATE_CREATED + TEXT_TYPE + COMMA
            + ShowColumns.USER_LOGIN + TEXT_TYPE
            + " )")

    /**
     * Exposes the shows script, which covers every ShowColumns name, so shows has no ALTER scripts
     * here.
     */
    val createShowsTable: String get() = CREATE_SHOWS_TABLE

    /**
     * These add columns with no default, so playlist rows already present read NULL in them.
     */
    const val ADD_PLAYLIST_IMAGE_URL = "ALTER TABLE ${PlaylistColumns.TABLE_NAME} ADD COLUMN ${PlaylistColumns.IMAGE_URL} TEXT"
    const val ADD_PLAYLIST_TRACKS_NUMBER = "ALTER TABLE ${PlaylistColumns.TABLE_NAME} ADD COLUMN ${PlaylistColumns.TRACKS_NUMBER} INTEGER"
    const val ADD_PLAYLIST_TOTAL_RUNNING_TIME = "ALTER TABLE ${PlaylistColumns.TABLE_NAME} ADD COLUMN ${PlaylistColumns.TOTAL_RUNNING_TIME} INTEGER"

    const val ADD_TRACK_SUMMARY = "ALTER TABLE ${TrackColumns.TABLE_NAME} ADD COLUMN ${TrackColumns.SUMMARY} TEXT"
    const val ADD_TRACK_IS_HLS = "ALTER TABLE ${TrackColumns.TABLE_NAME} ADD COLUMN ${TrackColumns.IS_HLS} INTEGER"

    /**
     * SQLite fills a column added by ALTER TABLE with NULL in existing rows; this sets summary to
     * an empty string on every track, so it must run after ADD_TRACK_SUMMARY.
     */
    const val UPDATE_TRACK_SUMMARY = "UPDATE ${TrackColumns.TABLE_NAME} SET ${TrackColumns.SUMMARY} = ''"

    const val ADD_PLAYLIST_CREATE_DATE = "ALTER TABLE ${PlaylistColumns.TABLE_NAME} ADD COLUMN ${PlaylistColumns.CREATE_DATE} TEXT"
    const val ADD_TRACK_ARTIST_ID = "ALTER TABLE ${TrackColumns.TABLE_NAME} ADD COLUMN ${TrackColumns.ARTIST_ID} TEXT"
    const val ADD_TRACK_DATE_CREATED = "ALTER TABLE ${TrackColumns.TABLE_NAME} ADD COLUMN ${TrackColumns.DATE_CREATED} TEXT"

    /**
     * Does the same for date_created, after ADD_TRACK_DATE_CREATED; artist_id, is_hls and
     * businessModel get no such fill and stay NULL on old rows.
     */
    const val UPDATE_TRACK_DATE_CREATED = "UPDATE ${TrackColumns.TABLE_NAME} SET ${TrackColumns.DATE_CREATED} = ''"
    const val ADD_TRACK_BUSINESS_MODEL = "ALTER TABLE ${TrackColumns.TABLE_NAME} ADD COLUMN ${TrackColumns.BUSINESS_MODEL} INTEGER"
}
