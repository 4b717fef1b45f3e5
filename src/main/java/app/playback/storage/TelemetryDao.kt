/*
 * Room data-access interface for playback telemetry. saveEvent writes an event row and its source
 * entity atomically. Reads filter on the server-rejected flag, newest time first. Rows are deleted
 * by id or all at once, or flagged as rejected.
 */
package app.playback.storage

import app.model.PlaybackTelemetryEntity
import app.model.TelemetrySourceEntity
import app.playback.db.PlaybackTelemetryEventWithRelation
import playback.event.PlaybackEvent

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface TelemetryDao {

    // Stores the event first, then its source entity linked to the new row id.
    @Transaction
    fun saveEvent(playbackEvent: PlaybackEvent) {
        upsertEvent(playbackEvent.toEnvelope(insertEvent(playbackEvent.toPlaybackEvent())))
    }

    /**
     * REPLACE deletes any conflicting row and inserts anew, so the returned id belongs to the
     * fresh row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEvent(event: PlaybackTelemetryEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertEvent(telemetrySourceEntity: TelemetrySourceEntity)

    /**
     * Defaults to false, so a bare call returns only events not yet rejected.
     */
    @Transaction
    @Query("SELECT * FROM playback_telemetry_events WHERE serverRejected = :onlyServerRejected ORDER BY time DESC ")
    fun getAllEvents(onlyServerRejected: Boolean = false): MutableList<PlaybackTelemetryEventWithRelation>

    @Query("DELETE FROM playback_telemetry_events WHERE id IN (:ids)")
    fun deleteByIds(ids: List<String>)

    @Query("DELETE FROM playback_telemetry_events")
    fun deleteAll()

    /**
     * Flagged rows then appear only in getAllEvents(true).
     */
    @Query("UPDATE playback_telemetry_events SET serverRejected = 1  WHERE id IN (:ids)")
    fun markServerRejected(ids: List<String>)
}
