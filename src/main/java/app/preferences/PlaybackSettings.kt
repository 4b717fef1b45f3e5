/*
 * Holds playback and download settings, each in the store under a key from the companion.
 * Lossless, MQA and SONY360 default to enabled, and the download thread count defaults to one.
 */
package app.preferences

import app.prefs.KeyProvider
import app.prefs.PreferenceDelegates
import app.storage.KeyValueStore

class PlaybackSettings(store: KeyValueStore, keyProvider: KeyProvider) :
    PreferenceDelegates(store, keyProvider) {
    var isLosslessEnabled by storedBoolean(
        key = LOSSLESS_KEY,
        default = true
    )
    var downloadThreadCount by storedInt(
        key = DOWNLOAD_THREAD_COUNT_KEY,
        default = 1
    )
    var isMqaEnabled by storedBoolean(
        key = MQA_KEY,
        default = true
    )
    var isSony360Enabled by storedBoolean(
        key = SONY360_KEY,
        default = true
    )

    /**
     * No default is passed, unlike the flags above, so the delegate's own default applies until
     * this is first set.
     */
    var hasSony360Played by storedBoolean(
        key = HAS_SONY360_PLAYED_KEY
    )

    /**
     * The keys are public constants, so code outside this class can name the same entries.
     */
    companion object {
        const val LOSSLESS_KEY = "lossless"
        const val MQA_KEY = "MQA"
        const val SONY360_KEY = "SONY360"
        const val HAS_SONY360_PLAYED_KEY = "HAS_SONY360_PLAYED_FIRST_TIME"
        const val DOWNLOAD_THREAD_COUNT_KEY = "DOWNLOAD_THREAD_COUNT"
    }
}
