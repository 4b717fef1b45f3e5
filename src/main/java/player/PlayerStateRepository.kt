package player

import android.content.Context
import com.squareup.moshi.Moshi
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import net.bravatec.livephish.player.staterestore.MediaAdapter
import net.bravatec.livephish.player.staterestore.PlayerState
import queue.QueueItem

/**
 * Keeps the last [PlayerState] (queue container, index, position, player-open flag) as JSON in
 * private preferences, so the queue can be restored after the app starts again.
 */
@Singleton
class PlayerStateRepository @Inject constructor(@ApplicationContext context: Context) {
    private val preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private val adapter = Moshi.Builder()
        .add(QueueItem::class.java, MediaAdapter())
        .build()
        .adapter(PlayerState::class.java)

    /**
     * Null when nothing is saved or the saved JSON can no longer be read.
     */
    fun load(): PlayerState? {
        val json = preferences.getString(KEY_STATE, null) ?: return null
        return try {
            adapter.fromJson(json)
        } catch (e: Exception) {
            null
        }
    }

    fun save(state: PlayerState) {
        preferences.edit().putString(KEY_STATE, adapter.toJson(state)).apply()
    }

    fun clear() {
        preferences.edit().remove(KEY_STATE).apply()
    }

    private companion object {
        const val PREFS_NAME = "player_state"
        const val KEY_STATE = "KEY_PLAYER_STATE"
    }
}
