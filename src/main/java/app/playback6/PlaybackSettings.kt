/*
 * Stores playback settings in a KeyValueStore through PreferenceDelegates, with
 * ConcurrentPlaybackFeature passed as the KeyProvider. The playback token is read and written
 * through a string delegate under the key "PlaybackToken".
 */
package app.playback6

import app.prefs.KeyProvider
import app.prefs.PreferenceDelegates
import app.storage.KeyValueStore

class PlaybackSettings(storage: KeyValueStore) :
    PreferenceDelegates(storage, ConcurrentPlaybackFeature) {

    /**
     * Keeping the delegate in its own field lets code in this class reach the delegate object, not
     * just the value.
     */
    private val playbackTokenDelegate = storedString(PLAYBACK_TOKEN_KEY)
    var playbackToken: String by playbackTokenDelegate

    private object ConcurrentPlaybackFeature : KeyProvider {
        override fun getKey(): String {
            return "ConcurrentPlayback"
        }
    }

    companion object {
        private const val PLAYBACK_TOKEN_KEY = "PlaybackToken"
    }
}
