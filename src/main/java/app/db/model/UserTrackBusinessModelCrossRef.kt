package app.db.model

import g7.i_2
import g7.t_2

/**
 * Cross reference table between user and track. Stores the business model of the track for the user
 */
@t_2(
	tableName = "user_track_business_model",
	primaryKeys = ["user", "track_id"]
)
/**
 * Composite key (user, track_id) keeps one business model per user and track.
 */
data class UserTrackBusinessModelCrossRef(
	@i_2(name = "user") val userId: String,
	@i_2(name = "track_id") val trackId: String,
	@i_2(name = "business_model") val businessModel: PlaylistAccess,
)
