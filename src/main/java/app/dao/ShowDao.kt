/*
 * Room data access for the shows a user has saved: the user_show table links a user to a row in
 * shows, and business models for the tracks come from the inherited BusinessModelDao queries.
 * Writes add the link before the show row, and deletes remove only links and then call
 * deleteUnlinkedBusinessModels for that user. Reads load shows with their tracks, gather the track
 * ids, fetch business models for all of them in one query and attach them to each show. Each
 * default method marked @Transaction runs its steps in one transaction.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.db.model.PlaylistAccess
import app.db.model.DBShowWithTracksWithBusinessModels
import app.db.model.DBShow
import app.db.model.ShowWithTracks
import app.db.model.UserShowCrossRef

@Dao
interface ShowDao: BusinessModelDao {

    /**
     * With IGNORE, a conflicting insert returns -1 instead of throwing, which upsertShow uses to
     * choose an update.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertShow(show: DBShow): Long

    /**
     * Saving a show the user already has leaves the existing link as it is.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertUserShow(userShow: UserShowCrossRef): Long

    @Transaction
    suspend fun upsertShow(show: DBShow, user: String) {
        insertUserShow(UserShowCrossRef(user, show.containerId))
        val id = insertShow(show)
        // -1 means the show row already exists, so update it instead
        if (id == -1L) {
            updateShow(show)
        }
    }

    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun updateShow(show: DBShow)

    @Query("DELETE FROM user_show WHERE container_id = :containerId AND user = :userId")
    suspend fun deleteShow(containerId: String, userId: String)

    @Transaction
    suspend fun deleteUserShowAndTracks(containerId: String, userId: String) {
        // Only the user_show link is removed; the shows row stays for other users.
        deleteShow(containerId, userId)
        // Runs after the link is deleted, inside the same transaction.
        deleteUnlinkedBusinessModels(userId)
    }

    @Transaction
    suspend fun deleteUserShowsAndTracks(containerIds: List<String>, user: String) {
        deleteUserShows(containerIds, user)
        deleteUnlinkedBusinessModels(user)
    }

    /**
     * Removes every link for the user but no rows from shows.
     */
    @Query("DELETE FROM user_show WHERE user = :userId")
    suspend fun deleteAllUserShows(userId: String)

    @Query("DELETE FROM user_show WHERE user = :userId AND container_id IN (:containerIds)")
    suspend fun deleteUserShows(containerIds: List<String>, userId: String)

    @Query("SELECT COUNT(*) FROM user_show WHERE user = :userId")
    suspend fun getUserShowCount(userId: String): Int

    @Transaction
    @Query("SELECT * FROM shows WHERE container_id IN (SELECT container_id FROM user_show WHERE user = :userId)")
    suspend fun getUserShowsWithTracks(userId: String): List<ShowWithTracks>

    @Transaction
    @Query("""SELECT * FROM shows WHERE container_id IN (SELECT container_id FROM user_show 
        WHERE user = :userId AND container_id = :containerId)""")
    suspend fun getUserShow(containerId: String, userId: String): ShowWithTracks?

    @Transaction
    suspend fun getUserShows(user: String): List<DBShowWithTracksWithBusinessModels> {
        val shows = getUserShowsWithTracks(user)
        // For example, shows with tracks a, b and c give the list a, b, c, so one business-model
        // query covers every show.
        val trackIds = shows.flatMap { show ->
            show.tracks.map { it.trackId }
        }
        val businessModels = getBusinessModelsByTrackIds(user, trackIds)
        return shows.map { show ->
            show.toDBShowWithTracksWithBusinessModels(businessModels)
        }
    }

    @Transaction
    suspend fun deleteAllUserShowsWithTracks(user: String) {
        deleteAllUserShows(user)
        deleteUnlinkedBusinessModels(user)
    }

    @Transaction
    suspend fun getUserShowWithTracksById(
        id: String,
        user: String
    ): DBShowWithTracksWithBusinessModels? {
        // Returns null when the user has no link to this id, even if the shows row exists.
        val userShow = getUserShow(id, user) ?: return null
        val trackIds = userShow.tracks.map { it.trackId }
        val tracks = getBusinessModelsByTrackIds(user, trackIds)
        return userShow.toDBShowWithTracksWithBusinessModels(tracks)
    }

    /**
     * Keeps the show as loaded and replaces its tracks with the result of attachBusinessModels,
     * using the map from getBusinessModelsByTrackIds.
     */
    private fun ShowWithTracks.toDBShowWithTracksWithBusinessModels(
        businessModels: Map<String, PlaylistAccess>
    ): DBShowWithTracksWithBusinessModels {
        return DBShowWithTracksWithBusinessModels(show, attachBusinessModels(tracks, businessModels))
    }
}
