/*
 * Loads, pairs and prunes one user's business model rows for tracks. getBusinessModelsByTrackIds
 * splits ids into batches for queryBusinessModels and merges the maps, attachBusinessModels joins
 * the models to tracks, and deleteUnlinkedBusinessModels removes rows for tracks no longer in that
 * user's playlists or shows.
 */
package app.dao

import androidx.room.MapInfo
import androidx.room.Query
import androidx.room.Transaction
import app.db.model.PlaylistAccess
import app.db.model.DBTrack
import app.db.model.DBTrackWithBusinessModel

interface BusinessModelDao {
    /**
     * A track id with no row is absent from the returned map.
     */
    @MapInfo(keyColumn = "track_id", valueColumn = "business_model")
    @Query("SELECT track_id, business_model FROM user_track_business_model WHERE user = :userId AND track_id IN (:tracksIds)")
    suspend fun queryBusinessModels(userId: String, tracksIds: List<String>): Map<String, PlaylistAccess>

    /**
     * Every batch runs in one transaction; an empty id list runs no query and returns an empty
     * map.
     */
    @Transaction
    suspend fun getBusinessModelsByTrackIds(userId: String, tracksIds: List<String>): Map<String, PlaylistAccess> {
        // Split the ids into chunks of 990
        val chunkSize = 990
        // With the user id, each query binds at most 991 values; for example, 2,000 ids run as
        // batches of 990, 990 and 20.
        val chunks = tracksIds.chunked(chunkSize)

        // Execute a query per chunk and combine results
        val resultMap = mutableMapOf<String, PlaylistAccess>()
        chunks.forEach { chunk ->
            val chunkResult = this.queryBusinessModels(userId, chunk)
            resultMap.putAll(chunkResult)
        }
        return resultMap
    }

    fun attachBusinessModels(
        tracks: List<DBTrack>,
        businessModels: Map<String, PlaylistAccess>,
    ): List<DBTrackWithBusinessModel> {
        // Keeps input order and drops tracks without a model, so tracks A, B, C with models for A
        // and C give two results.
        return tracks.mapNotNull { track ->
            businessModels[track.trackId]?.let { model ->
                DBTrackWithBusinessModel(dbTrack = track, businessModel = model)
            }
        }
    }

    /**
     * Only rows of the given user are deleted.
     */
    @Query(
        """
        DELETE FROM user_track_business_model WHERE track_id NOT IN
            (SELECT tracks.track_id FROM user_playlist
            INNER JOIN playlist_track ON user_playlist.playlist_id = playlist_track.playlist_id 
            INNER JOIN tracks ON playlist_track.track_id  = tracks.track_id  
            WHERE user_playlist.user = :userId
            UNION ALL
            SELECT tracks.track_id FROM user_show 
            INNER JOIN show_track ON user_show.container_id = show_track.container_id 
            INNER JOIN tracks ON show_track.track_id  = tracks.track_id  
            WHERE user_show.user = :userId) 
        AND user = :userId
        """
    )
    suspend fun deleteUnlinkedBusinessModels(userId: String)
}
