/*
 * Defines the Room row for one track in the tracks table. It holds the track's display details,
 * venue, dates and download state. The playlist_track and show_track link tables refer to these
 * rows through track_id.
 */
package app.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.converter.EpochDateConverter
import java.util.Date

/**
 * Room uses EpochDateConverter for the two Date fields, performanceDate and dateCreated. The
 * primary key is track_id alone, so the table holds at most one row per track id, whatever its
 * item_id. Several properties are stored under column names that differ from their own names:
 * performanceDate in summary, venueCity in city, venueState in state and showUrl in url. SQL
 * written by hand in DAOs or triggers must use those column names.
 */
@TypeConverters(EpochDateConverter::class)
@Entity(tableName = "tracks")
data class DBTrack(

    @PrimaryKey
    @ColumnInfo(name = "track_id")
    val trackId: String,

    @Deprecated(message = """
        This does not serve its purpose as the primary key is still the track id,
        meaning that only ONE of the dupes from the playlist with the same track id, but different item ids
        will be inserted. When reading the playlist tracks from the DB, this will result in dupes
        sharing both the same track id AND item id (which is obviously not how it's supposed to be.
        
        In case you decide to fix this, be extremely careful. I was trying to do this for 2 days,
        but no luck. There are a lot of hidden dependencies on the track id (e.g. DB triggers, DAOs),
        which implies a huge scope of work to migrate all of this properly. To be honest, I think
        the only way is to completely re-create the DownloadDatabase and its setup.
         
        So, maybe the best option would be just to remove this field and pretend it never existed.
    """)
    @ColumnInfo(name = "item_id")
    val itemId: String,

    @ColumnInfo(name = "title")
    val title: String?,

    @ColumnInfo(name = "subtitle")
    val subtitle: String?,

    @ColumnInfo(name = "duration")
    val duration: Int?,

    @ColumnInfo(name = "container_id")
    val containerId: Int?,

    @ColumnInfo(name = "image_url")
    val imageUrl: String?,

    @ColumnInfo(name = "artist_name")
    val artistName: String?,

    @ColumnInfo(name = "artist_id")
    val artistId: String?,

    @ColumnInfo(name = "info")
    val info: String?,

    @ColumnInfo(name = "summary")
    val performanceDate: Date?,

    @ColumnInfo(name = "date_created")
    val dateCreated: Date?,

    @ColumnInfo(name = "venue_name")
    val venueName: String?,

    @ColumnInfo(name = "city")
    val venueCity: String?,

    @ColumnInfo(name = "state")
    val venueState: String?,

    @ColumnInfo(name = "url")
    val showUrl: String?,

    @ColumnInfo(name = "container_title")
    val containerTitle: String?,

    @ColumnInfo(name = "offline_state")
    val offlineState: OfflineState?,

    @ColumnInfo(name = "is_hls")
    val isHls: Boolean?,

    @ColumnInfo(name = "set_number")
    val setNumber: Int?,
)
