/*
 * Query result row that flattens the track's columns in and adds a businessModel column.
 */
package app.db.model

import androidx.room.Embedded

data class DBTrackWithBusinessModel(

    @Embedded
    val dbTrack: DBTrack,

    val businessModel: PlaylistAccess,
)
