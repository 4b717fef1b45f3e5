/*
 * Room database holding queue tracks and history tracks at schema version 2.
 */
package net.bravatec.queue.common

import androidx.room.Database
import androidx.room.RoomDatabase
import app.history.HistoryTrack
import app.history.HistoryTrackDao
import app.db.queue.QueueTrack
import app.db.queue.QueueTrackDao

@Database(
    entities = [
        QueueTrack::class,
        HistoryTrack::class,
    ],
    version = 2
)
abstract class PlaybackStateDatabase : RoomDatabase() {

    /**
     * Getter names do not follow their types: getStateDao returns the history DAO and getEventDao
     * returns the queue DAO.
     */
    abstract fun getStateDao(): HistoryTrackDao

    abstract fun getEventDao(): QueueTrackDao
}
