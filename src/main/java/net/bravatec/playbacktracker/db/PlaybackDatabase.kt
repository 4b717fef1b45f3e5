/*
 * Defines the Room database that stores playback records, ranges, telemetry events and telemetry
 * sources, and builds its on-disk instance. Room generates the implementation of this abstract
 * class and of its three DAO getters. The listed type converters let Room persist entity field
 * types it cannot store as columns directly.
 */
package net.bravatec.playbacktracker.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import converter.IsoDateConverter
import converter.PlaybackAccessTypeConverter
import converter.PlaybackEndedReasonConverter
import converter.PlaybackProgressedStatusConverter
import converter.TelemetryPlaybackTypeConverter
import converter.VideoContentTypeConverter
import app.playback.db.PlaybackMigrations
import app.model.Playback
import app.model.PlaybackTelemetryEntity
import app.model.Range
import app.model.TelemetrySourceEntity
import app.playback.storage.PlaybackDao
import app.playback.storage.PlaybackSyncDao
import app.playback.storage.TelemetryDao

/**
 * Opening a file with an older schema needs a matching step in PlaybackMigrations.MIGRATIONS up to
 * version 11. No destructive fallback is configured, so a missing step makes Room fail when it
 * opens the database.
 */
@Database(
    entities = [
        Playback::class,
        Range::class,
        PlaybackTelemetryEntity::class,
        TelemetrySourceEntity::class
    ],
    version = 11
)
@TypeConverters(
    IsoDateConverter::class,
    PlaybackAccessTypeConverter::class,
    VideoContentTypeConverter::class,
    TelemetryPlaybackTypeConverter::class,
    PlaybackEndedReasonConverter::class,
    PlaybackProgressedStatusConverter::class
)
abstract class PlaybackDatabase : RoomDatabase() {

    abstract fun getPlaybackDao(): PlaybackDao

    abstract fun getEventDao(): TelemetryDao

    abstract fun getStateDao(): PlaybackSyncDao

    companion object {

        /**
         * Each call builds a new database object over the same file name. The spread operator
         * passes the migration array to addMigrations as varargs.
         */
        fun build(context: Context): PlaybackDatabase {
            return Room
                .databaseBuilder(
                    context,
                    PlaybackDatabase::class.java,
                    "playback_tracker_db"
                )
                .addMigrations(*PlaybackMigrations.MIGRATIONS)
                .build()
        }
    }
}
