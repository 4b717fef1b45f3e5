/*
 * Moves a user's playlist, show and business model rows from an email key to a user id key. For
 * each table, updateUserIdentifier checks a count, then either rekeys or deletes, all inside one
 * transaction so a failure leaves every table unchanged.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

/**
 * Access object for user data.
 */
@Dao
interface UserDao {

    @Query("SELECT count(*) FROM user_playlist WHERE user = :userId")
    suspend fun countPlaylistsByUserId(userId: String): Int

    @Query("UPDATE user_playlist set user = :userId WHERE user = :email")
    suspend fun updatePlaylistUserId(email: String, userId: String)

    @Query("DELETE FROM user_playlist WHERE user = :email")
    suspend fun deletePlaylistsByEmail(email: String)

    @Query("SELECT count(*) FROM user_show WHERE user = :userId")
    suspend fun countShowsByUserId(userId: String): Int

    @Query("UPDATE user_show set user = :userId WHERE user = :email")
    suspend fun updateShowUserId(email: String, userId: String)

    @Query("DELETE FROM user_show WHERE user = :email")
    suspend fun deleteShowsByEmail(email: String)

    @Query("SELECT count(*) FROM user_track_business_model WHERE user = :userId")
    suspend fun countBusinessModelsByUserId(userId: String): Int

    @Query("UPDATE user_track_business_model set user = :userId WHERE user = :email")
    suspend fun updateBusinessModelUserId(email: String, userId: String)

    @Query("DELETE FROM user_track_business_model WHERE user = :email")
    suspend fun deleteBusinessModelsByEmail(email: String)

    /**
     * Moves the user's playlists, shows and business models from the email identifier to the user id.
     */
    @Transaction
    suspend fun updateUserIdentifier(email: String, userId: String) {
        // The count must come before the update, or the renamed email rows would be counted too.
        // For example, with 2 playlists under the user id and 3 under the email, the 3 email rows
        // are deleted and the 2 remain.
        if (countPlaylistsByUserId(userId) == 0) {
            updatePlaylistUserId(email, userId)
        } else {
            // Data already exists under the user id,
            // the email-based rows can be dropped.
            deletePlaylistsByEmail(email)
        }
        // Shows and business models follow the same rule independently, so one table may be
        // rekeyed while another is cleared.
        if (countShowsByUserId(userId) == 0) {
            updateShowUserId(email, userId)
        } else {
            deleteShowsByEmail(email)
        }
        if (countBusinessModelsByUserId(userId) == 0) {
            updateBusinessModelUserId(email, userId)
        } else {
            deleteBusinessModelsByEmail(email)
        }
    }
}
