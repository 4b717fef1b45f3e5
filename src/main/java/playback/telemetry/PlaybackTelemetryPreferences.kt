/*
 * Keeps the time rejected telemetry events were last sent as one long in a private
 * SharedPreferences file. It reads 0 until a value is first stored and again after clear. Writes
 * use apply, which commits to memory at once and to disk in the background.
 */
package playback.telemetry

import android.content.Context
import android.content.SharedPreferences

class PlaybackTelemetryPreferences(context: Context) {
    private val prefsName: String = "PlaybackTelemetryPrefs"
    private val timestampKey: String = "pref_last_timestamp_rejected_events_sent"
    private val preferences: SharedPreferences = context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE)

    fun getLastRejectedEventsSentTimestamp(): Long {
        return this.preferences.getLong(this.timestampKey, 0)
    }

    /**
     * Removes every key in this preferences file, not only the timestamp key.
     */
    fun clear() {
        val editor = this.preferences.edit()
        editor.clear()
        editor.apply()
    }

    fun setLastRejectedEventsSentTimestamp(timestamp: Long) {
        val editor = this.preferences.edit()
        editor.putLong(this.timestampKey, timestamp)
        editor.apply()
    }

}
