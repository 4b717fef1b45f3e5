/*
 * Stores player state as typed properties (start index, playback position, shuffle flag, repeat
 * mode, fullscreen-player flag). Each property is delegated to a storedInt, storedLong or
 * storedBoolean delegate from PreferenceDelegates, built over the given store and key provider.
 */
package app.queue2

import app.prefs.KeyProvider
import app.prefs.PreferenceDelegates
import app.storage.KeyValueStore

class PlayerPreferences(
    store: KeyValueStore,
    keyProvider: KeyProvider,
) : PreferenceDelegates(store, keyProvider) {

    var startIndex: Int by storedInt(START_INDEX_KEY)
    var position: Long by storedLong(POSITION_KEY)
    var isShuffleEnabled: Boolean by storedBoolean(SHUFFLE_ENABLED_KEY)
    var repeatMode: Int by storedInt(REPEAT_MODE_KEY)
    var isFullscreenPlayerOpened: Boolean by storedBoolean(FSP_OPENED_KEY)

    /**
     * Changing a key string changes which stored entry its property reads and writes.
     */
    companion object {
        private const val START_INDEX_KEY = "KEY_START_INDEX"
        private const val POSITION_KEY = "KEY_POSITION"
        private const val SHUFFLE_ENABLED_KEY = "KEY_IS_SHUFFLE_ENABLED"
        private const val REPEAT_MODE_KEY = "KEY_REPEAT_MODE"
        private const val FSP_OPENED_KEY = "KEY_IS_FSP_OPENED"
    }
}
