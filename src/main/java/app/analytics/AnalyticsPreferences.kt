/*
 * Exposes one analytics flag and five integer counters as mutable properties, each delegated
 * through storedBoolean or storedInt from PreferenceDelegates to a fixed key in the supplied
 * KeyValueStore. The base class also receives AnalyticsGroup, a KeyProvider whose key names this
 * group.
 */
package app.analytics

import app.prefs.KeyProvider
import app.prefs.PreferenceDelegates
import app.storage.KeyValueStore

class AnalyticsPreferences(store: KeyValueStore) : PreferenceDelegates(store, AnalyticsGroup) {

    var hasAppBeenOpened by storedBoolean(KEY_HAS_THE_APP_ALREADY_BEEN_OPENED)
    var successfulSonyOptimizationsCompleted by storedInt(KEY_SUCCESSFUL_SONY360_OPTIMIZATIONS_COMPLETED)
    var ticketsScanned by storedInt(KEY_TICKETS_SCANNED)
    var tracksShared by storedInt(KEY_TRACKS_SHARED)
    var showsShared by storedInt(KEY_SHOWS_SHARED)
    var playlistsShared by storedInt(KEY_PLAYLISTS_SHARED)

    companion object {
        private const val KEY_HAS_THE_APP_ALREADY_BEEN_OPENED = "hasTheAppAlreadyBeenOpened"
        private const val KEY_SUCCESSFUL_SONY360_OPTIMIZATIONS_COMPLETED =
            "successfulSony360OptimizationsCompleted"
        private const val KEY_TICKETS_SCANNED = "ticketsScanned"
        private const val KEY_TRACKS_SHARED = "tracksShared"
        private const val KEY_SHOWS_SHARED = "showsShared"
        private const val KEY_PLAYLISTS_SHARED = "playlistsShared"
    }

    /**
     * Private singleton, so only this class can hand this group key to the base class.
     */
    private object AnalyticsGroup : KeyProvider {
        override fun getKey(): String = "Analytics"
    }
}
