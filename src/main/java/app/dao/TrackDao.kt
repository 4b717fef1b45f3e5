/*
 * Defines the Room data-access interface for stored tracks, their per-user business model rows,
 * and their links to playlists and shows. Reads can be filtered by offline state and by the user's
 * playlists and shows, or can fetch tracks by id. The two transactional insert methods write the
 * business model rows first, then the playlist or show links, then the tracks.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import app.db.model.DBTrack
import app.db.model.DBTrackWithBusinessModel
import app.db.model.OfflineState
import app.db.model.PlaylistTrackCrossRef
import app.db.model.ShowTrackCrossRef
import app.db.model.UserTrackBusinessModelCrossRef

@Dao
interface TrackDao {

    /**
     * The inner join drops any track with no business model row for this user. UNION removes
     * duplicate ids when a track is in both a playlist and a show of the user.
     */
    @Query(
        """SELECT tracks.*, user_track_business_model.business_model AS businessModel FROM tracks
            JOIN user_track_business_model ON user_track_business_model."user"  = :userId AND
            user_track_business_model.track_id = tracks.track_id
            WHERE offline_state = :offlineState AND tracks.track_id IN 
            (SELECT playlist_track.track_id FROM user_playlist
            INNER JOIN playlist_track ON user_playlist.playlist_id = playlist_track.playlist_id 
            WHERE user_playlist.user = :userId
            UNION
            SELECT show_track.track_id FROM user_show 
            INNER JOIN show_track ON user_show.container_id = show_track.container_id 
            WHERE user_show.user = :userId)"""
    )
    suspend fun getTracksWithBusinessModel(
        offlineState: OfflineState,
        userId: String
    ): List<DBTrackWithBusinessModel>

    /**
     * Returns the complement of the join above: tracks that have no business model row for this
     * user, whether or not they belong to any playlist or show.
     */
    @Query(
        """SELECT * FROM tracks WHERE tracks.track_id NOT IN 
                (SELECT track_id FROM user_track_business_model WHERE user = :userId)"""
    )
    suspend fun getTracksNotInBusinessModel(userId: String): List<DBTrack>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertPlaylistTracks(playlistTracks: List<PlaylistTrackCrossRef>)

    /**
     * With IGNORE, a track whose id already exists keeps its stored columns. Its offline state is
     * not overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTracks(tracks: List<DBTrack>)

    /**
     * The transaction makes all three inserts commit or roll back together. Business model rows
     * use REPLACE, so a new model overwrites the stored one. Links and tracks are only added if
     * they are missing.
     */
    @Transaction
    suspend fun insertPlaylistTracksIgnore(
        dbTrackWithBusinessModelList: List<DBTrackWithBusinessModel>, playlistId: String,
        userId: String
    ) {
        insertBusinessModels(dbTrackWithBusinessModelList.map {
            UserTrackBusinessModelCrossRef(
                userId,
                it.dbTrack.trackId,
                it.businessModel
            )
        })

        insertPlaylistTracks(dbTrackWithBusinessModelList.map {
            PlaylistTrackCrossRef(
                playlistId = playlistId,
                trackId = it.dbTrack.trackId
            )
        })
        insertTracks(dbTrackWithBusinessModelList.map { it.dbTrack })
    }

    @Query("SELECT * FROM tracks WHERE track_id IN (:trackIds)")
    suspend fun queryTracksByIds(trackIds: List<String>): List<DBTrack>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertShowTracks(showTracks: List<ShowTrackCrossRef>)

    /**
     * Same three-step write as the playlist version, but the links are keyed by show container id.
     */
    @Transaction
    suspend fun insertShowTracksIgnore(
        dbTrackWithBusinessModelList: List<DBTrackWithBusinessModel>, containerId: String,
        userId: String
    ) {
        insertBusinessModels(dbTrackWithBusinessModelList.map {
            UserTrackBusinessModelCrossRef(
                userId,
                it.dbTrack.trackId,
                it.businessModel
            )
        })

        insertShowTracks(dbTrackWithBusinessModelList.map {
            ShowTrackCrossRef(
                containerId = containerId,
                trackId = it.dbTrack.trackId
            )
        })
        insertTracks(dbTrackWithBusinessModelList.map { it.dbTrack })
    }

    @Transaction
    suspend fun getTracksByIds(trackIds: List<String>): MutableList<DBTrack> {
        // Split so each IN (...) query stays below SQLite's bound-variable limit
        val chunks = trackIds.chunked(990)
        val result = mutableListOf<DBTrack>()
        for (chunk in chunks) {
            result.addAll(queryTracksByIds(chunk))
        }
        return result
    }

    @Query("SELECT * FROM tracks WHERE track_id = :trackId")
    @Deprecated("After NNStreamUrlProvider will be converted to kotlin need to be removed")
    fun getTrackBlocking(trackId: String): DBTrack?

    @Query("SELECT * FROM tracks WHERE track_id = :trackId")
    suspend fun getTrackById(trackId: String): DBTrack

    @Query("SELECT track_id FROM tracks WHERE offline_state IN (:offlineStateList)")
    suspend fun getTrackIdsByOfflineStates(offlineStateList: List<OfflineState>): List<String>

    /**
     * If no row has this id, nothing changes and no error is raised.
     */
    @Query("UPDATE tracks SET offline_state=:offlineState WHERE track_id = :trackId")
    suspend fun updateOfflineState(trackId: String, offlineState: OfflineState)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBusinessModels(crossRefs: List<UserTrackBusinessModelCrossRef>)

    /**
     * Every track stored with offline state 1 is moved to 2. Rows with any other state are left as
     * they are.
     */
    @Query("UPDATE tracks SET offline_state = 2 WHERE offline_state = 1")
    suspend fun resetOfflineStates()
}
