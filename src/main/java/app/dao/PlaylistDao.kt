/*
 * Room DAO for playlists and the user_playlist table that links each user to the playlists they
 * hold. Reads only return playlists linked to the given user. The business-model reads load that
 * list, fetch one map for all its track ids, then rebuild each playlist around it. Every delete
 * method removes links only, never playlists rows, and the transactional wrappers then call
 * deleteUnlinkedBusinessModels for the same user inside one transaction.
 */
package app.dao

import app.db.model.DBPlaylist
import app.db.model.DBPlaylistWithTracks
import app.db.model.DBPlaylistWithTracksWithBusinessModel
import app.db.model.PlaylistAccess
import app.db.model.UserPlaylistCrossRef

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface PlaylistDao : BusinessModelDao {

    /**
     * With IGNORE, each playlist that hits an existing key gets -1 in the returned list, at the
     * same index as its input; upsert depends on this.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertPlaylistsReturningIds(playlists: List<DBPlaylist>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlaylist(playlist: DBPlaylist)

    /**
     * Returns null when this user has no link to the playlist, even if the playlists row exists.
     */
    @Query(
        """SELECT * FROM playlists WHERE playlist_id IN (SELECT playlist_id FROM user_playlist
        WHERE user = :user AND playlist_id = :playlistId)"""
    )
    @Transaction
    suspend fun getPlaylistWithTracks(playlistId: String, user: String): DBPlaylistWithTracks?

    @Transaction
    suspend fun getPlaylistWithBusinessModels(
        playlistId: String,
        userId: String
    ): DBPlaylistWithTracksWithBusinessModel? {
        // A missing or unlinked playlist ends here, so the business-model lookup never runs.
        val playlist = getPlaylistWithTracks(playlistId, userId) ?: return null
        val trackIds = playlist.trackList.map { it.trackId }
        val businessModels = getBusinessModelsByTrackIds(userId, trackIds)
        return toPlaylistBusinessModel(playlist, businessModels)
    }

    /**
     * Keeps this user's links to the listed ids and drops the rest; the playlists rows themselves
     * stay.
     */
    @Query("DELETE FROM user_playlist WHERE user = :userId AND playlist_id NOT IN (:playlistIds)")
    suspend fun deleteUserPlaylistsNotIn(playlistIds: List<String>, userId: String)

    @Query("SELECT * FROM playlists WHERE playlist_id IN (SELECT playlist_id FROM user_playlist WHERE user = :userId)")
    @Transaction
    suspend fun getPlaylistsWithTracks(userId: String): List<DBPlaylistWithTracks>

    @Transaction
    suspend fun getPlaylistsWithBusinessModels(userId: String): List<DBPlaylistWithTracksWithBusinessModel> {
        val playlists = getPlaylistsWithTracks(userId)
        // Track ids from every playlist are merged so a single lookup serves them all; a track in
        // two playlists appears twice.
        val trackIds = playlists.flatMap { playlist -> playlist.trackList.map { it.trackId } }
        val businessModels = getBusinessModelsByTrackIds(userId, trackIds)
        return playlists.map { toPlaylistBusinessModel(it, businessModels) }
    }

    @Query("UPDATE playlists SET title=:name WHERE playlist_id = :playlistId")
    suspend fun updatePlaylistTitle(name: String, playlistId: String)

    /**
     * Null means either no such playlist or a null image_url column.
     */
    @Query("SELECT image_url FROM playlists WHERE playlist_id = :playlistId")
    suspend fun getPlaylistImageUrl(playlistId: String): String?

    @Transaction
    suspend fun insertReplace(playlist: DBPlaylist, userId: String) {
        // The link is written before the playlist row, both within one transaction.
        val userPlaylist = UserPlaylistCrossRef(userId, playlist.id)
        insertUserPlaylist(userPlaylist)
        insertPlaylist(playlist)
    }

    @Transaction
    suspend fun upsert(dbPlaylists: List<DBPlaylist>, userId: String) {
        // Example: for [a, b] where a already exists, the insert returns [-1, rowId], so
        // existingPlaylists is [a] and only a is updated.
        val userPlaylists = dbPlaylists.map { UserPlaylistCrossRef(userId, it.id) }
        insertUserPlaylists(userPlaylists)
        // Playlists whose insert was ignored (id -1) already exist and are updated instead
        val existingPlaylists = insertPlaylistsReturningIds(dbPlaylists)
            .withIndex()
            .filter { it.value == -1L }
            .map { dbPlaylists[it.index] }
        // @Update matches rows by primary key, so only the playlists found to exist are rewritten.
        insertOrReplacePlaylists(existingPlaylists)
    }

    @Query("DELETE FROM user_playlist WHERE user = :userId")
    suspend fun deleteUserPlaylistsByUserId(userId: String)

    @Query("SELECT COUNT(*) FROM user_playlist WHERE user = :userId")
    suspend fun countUserPlaylists(userId: String): Int

    @Query("DELETE FROM user_playlist WHERE user = :userId AND playlist_id IN (:playlistIds)")
    suspend fun deleteUserPlaylistsIn(playlistIds: List<String>, userId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserPlaylist(userPlaylist: UserPlaylistCrossRef)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertUserPlaylists(userPlaylists: List<UserPlaylistCrossRef>)

    /**
     * Despite the name, this only updates rows that already exist; IGNORE skips any row whose
     * update breaks a constraint.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrReplacePlaylists(playlists: List<DBPlaylist>)

    @Transaction
    suspend fun deleteAllPlaylistsWithTracksByUserId(userId: String) {
        // The links go first so the cleanup below runs with them already removed.
        deleteUserPlaylistsByUserId(userId)
        deleteUnlinkedBusinessModels(userId)
    }

    @Query("DELETE FROM user_playlist WHERE user = :userId AND playlist_id = :playlistId")
    suspend fun deleteUserPlaylist(playlistId: String, userId: String)

    @Transaction
    suspend fun deletePlaylist(playlistId: String, userId: String) {
        deleteUserPlaylist(playlistId, userId)
        deleteUnlinkedBusinessModels(userId)
    }

    @Transaction
    suspend fun deletePlaylistsNotIn(playlistIds: List<String>, userId: String) {
        deleteUserPlaylistsNotIn(playlistIds, userId)
        deleteUnlinkedBusinessModels(userId)
    }

    @Transaction
    suspend fun deletePlaylistsWithTracks(playlistIds: List<String>, userId: String) {
        deleteUserPlaylistsIn(playlistIds, userId)
        deleteUnlinkedBusinessModels(userId)
    }

    /**
     * Keeps the playlist row and replaces its track list with the one attachBusinessModels builds
     * from the shared map.
     */
    private fun toPlaylistBusinessModel(
        playlist: DBPlaylistWithTracks,
        businessModels: Map<String, PlaylistAccess>
    ): DBPlaylistWithTracksWithBusinessModel {
        return DBPlaylistWithTracksWithBusinessModel(
            playlist = playlist.playlist,
            trackList = attachBusinessModels(playlist.trackList, businessModels)
        )
    }

}
