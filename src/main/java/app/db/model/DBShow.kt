package app.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.converter.DateStringConverter
import app.converter.StringListConverter
import java.util.Date

/**
 * A downloaded show or album. Only container_id is required; dates are stored as text and notes
 * as a JSON list.
 */
@TypeConverters(DateStringConverter::class, StringListConverter::class)
@Entity(tableName = "shows")
data class DBShow(
    @PrimaryKey
    @ColumnInfo(name = "container_id")
    val containerId: String,
    @ColumnInfo(name = "page_url")
    val pageUrl: String?,
    @ColumnInfo(name = "image_url")
    val imageUrl: String?,
    @ColumnInfo(name = "video_preview_url")
    val videoPreviewUrl: String?,
    @ColumnInfo(name = "title")
    val title: String?,
    @ColumnInfo(name = "prev_id")
    val prevId: String?,
    @ColumnInfo(name = "next_id")
    val nextId: String?,
    @ColumnInfo(name = "info")
    val info: String?,
    @ColumnInfo(name = "date")
    val date: Date?,
    @ColumnInfo(name = "artist")
    val artist: String?,
    @ColumnInfo(name = "is_preorder")
    val isPreorder: Boolean?,
    @ColumnInfo(name = "start_date")
    val startDate: Date?,
    @ColumnInfo(name = "end_date")
    val endDate: Date?,
    @ColumnInfo(name = "venue_name")
    val venueName: String?,
    @ColumnInfo(name = "venue_city")
    val venueCity: String?,
    @ColumnInfo(name = "venue_state")
    val venueState: String?,
    @ColumnInfo(name = "notes")
    val notes: List<String>?,
    @ColumnInfo(name = "artist_id")
    val artistId: String?,
    @ColumnInfo(name = "products")
    val products: String?,
    @ColumnInfo(name = "is_in_subscription_program")
    val isInSubscriptionProgram: Boolean?,
    @ColumnInfo(name = "has_svod")
    val hasSvod: Boolean?,
    @ColumnInfo(name = "released_year")
    val releasedYear: String?,
    @ColumnInfo(name = "is_album")
    val isAlbum: Boolean?,
    @ColumnInfo(name = "coming_soon_start_date")
    val comingSoonStartDate: Date?,
    @ColumnInfo(name = "date_created")
    val dateCreated: String?,
)
