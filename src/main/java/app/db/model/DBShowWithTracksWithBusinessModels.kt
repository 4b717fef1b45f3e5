package app.db.model

/**
 * A downloaded show with each track paired with the access it was downloaded under.
 */
data class DBShowWithTracksWithBusinessModels(
    val show: DBShow,
    val tracks: List<DBTrackWithBusinessModel>
)
