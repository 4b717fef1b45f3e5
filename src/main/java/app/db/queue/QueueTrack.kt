package app.db.queue

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.util.Date
import app.converters.DateConverter

/**
 * Room entity for persisting queued tracks.
 */
@Entity(
    tableName = "queue_tracks"
)
/**
 * Room cannot store Date values directly. Declaring DateConverter at class level makes its
 * conversions apply to this entity's fields, so publishDate and performanceDate go through it on
 * every write and read.
 */
@TypeConverters(DateConverter::class)
data class QueueTrack(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long,

    // Core track identification
    @ColumnInfo(name = "track_id")
    val trackId: String,

    @ColumnInfo(name = "item_id")
    val itemId: String,

    @ColumnInfo(name = "container_id")
    val containerId: String,

    @ColumnInfo(name = "playlist_id")
    val playlistId: String?,

    @ColumnInfo(name = "container_type_ordinal")
    val containerTypeOrdinal: Int,

    @ColumnInfo(name = "label")
    val label: String,

    @ColumnInfo(name = "is_available_for_subs")
    val isAvailableForSubscribers: Boolean,

    // Display info
    @ColumnInfo(name = "title")
    val title: String,

    @ColumnInfo(name = "subtitle")
    val subtitle: String,

    @ColumnInfo(name = "description")
    val description: String,

    @ColumnInfo(name = "artworkUrl")
    val artworkUrl: String,

    @ColumnInfo(name = "duration")
    val durationSeconds: Int,

    @ColumnInfo(name = "publish_date")
    val publishDate: Date?,

    // Container metadata
    @ColumnInfo(name = "container_title")
    val containerTitle: String?,

    // Venue metadata
    @ColumnInfo(name = "venue_name")
    val venueName: String?,

    @ColumnInfo(name = "venue_city")
    val venueCity: String?,

    @ColumnInfo(name = "venue_state")
    val venueState: String?,

    @ColumnInfo(name = "performance_date")
    val performanceDate: Date?,

    // Artist info
    @ColumnInfo(name = "artist_id")
    val artistId: String,

    @ColumnInfo(name = "artist_name")
    val artistName: String,

    @ColumnInfo(name = "path")
    val path: String?,

    @ColumnInfo(name = "addedVia")
    val addedVia: String?,

    @ColumnInfo(name = "original_index")
    val originalIndex: Int,

    @ColumnInfo(name = "exposed_index")
    val exposedIndex: Int,

    @ColumnInfo(name = "user_id")
    val userId: String
)
