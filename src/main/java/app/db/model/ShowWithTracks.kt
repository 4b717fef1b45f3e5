package app.db.model

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * A downloaded show with its tracks, joined through ShowTrackCrossRef rows.
 */
data class ShowWithTracks(
    @Embedded
    val show: DBShow,
    @Relation(
        parentColumn = "container_id",
        entityColumn = "track_id",
        associateBy = Junction(ShowTrackCrossRef::class)
    )
    val tracks: List<DBTrack>
)
