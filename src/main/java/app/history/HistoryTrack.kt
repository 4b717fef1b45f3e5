/*
 * Describes one play-history row that Room stores in the history_tracks table. Track, container,
 * venue and artist details are copied into the row, along with the userId of the owner.
 * HistoryTrackDao filters these rows by userId and sorts them by updateTimestamp. DateConverter
 * stores the Date fields, and the date, venue and container-title fields may be null.
 */
package app.history

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.converters.DateConverter
import java.util.Date

/**
 * The primary key is trackId alone, not trackId plus userId. Under the DAO's REPLACE insert,
 * saving the same track again overwrites the earlier row, including its userId and timestamp.
 */
@Entity(tableName = "history_tracks")
@TypeConverters(value = [DateConverter::class])
data class HistoryTrack(
    @PrimaryKey
    @ColumnInfo(name = "track_id")
    val trackId: String,
    @ColumnInfo(name = "item_id")
    val itemId: String,
    @ColumnInfo(name = "container_id")
    val containerId: String,
    @ColumnInfo(name = "container_type_ordinal")
    val containerTypeOrdinal: Int,
    @ColumnInfo(name = "label")
    val label: String,
    @ColumnInfo(name = "is_available_for_subs")
    val isAvailableForSubscribers: Boolean,
    @ColumnInfo(name = "title")
    val title: String,
    @ColumnInfo(name = "artworkUrl")
    val artworkUrl: String,
    @ColumnInfo(name = "duration")
    val durationSeconds: Int,
    @ColumnInfo(name = "publish_date")
    val publishDate: Date?,
    @ColumnInfo(name = "container_title")
    val containerTitle: String?,
    @ColumnInfo(name = "venue_name")
    val venueName: String?,
    @ColumnInfo(name = "venue_city")
    val venueCity: String?,
    @ColumnInfo(name = "venue_state")
    val venueState: String?,
    @ColumnInfo(name = "performance_date")
    val performanceDate: Date?,
    @ColumnInfo(name = "artist_id")
    val artistId: String,
    @ColumnInfo(name = "artist_name")
    val artistName: String,
    @ColumnInfo(name = "user_id")
    val userId: String,
    @ColumnInfo(name = "updated_at")
    val updateTimestamp: Long,
)
