package app.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Cross reference table between user and track. Stores the business model of the track for the user
 */
@Entity(
	tableName = "user_track_business_model",
	primaryKeys = ["user", "track_id"]
)
/**
 * Composite key (user, track_id) keeps one business model per user and track.
 */
data class UserTrackBusinessModelCrossRef(
	@ColumnInfo(name = "user") val userId: String,
	@ColumnInfo(name = "track_id") val trackId: String,
	@ColumnInfo(name = "business_model") val businessModel: PlaylistAccess,
)
