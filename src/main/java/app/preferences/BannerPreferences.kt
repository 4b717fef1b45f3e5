/*
 * Keeps sets of banner ids that were closed, shown or shown as live-stream banners, plus one
 * closed flag. Each is a property backed by a key in the given store through the inherited
 * delegates. The key provider goes to the base class along with the store.
 */
package app.preferences

import app.prefs.KeyProvider
import app.prefs.PreferenceDelegates
import app.storage.KeyValueStore

class BannerPreferences(
    store: KeyValueStore,
    keyProvider: KeyProvider
) : PreferenceDelegates(
    store = store,
    keyProvider = keyProvider
) {
    var closedBannerIds by storedStringSet(
        key = CLOSED_BANNER_IDS_KEY
    )
    var shownBannerIds by storedStringSet(
        key = SHOWN_BANNER_IDS_KEY
    )
    var shownLiveStreamBannerIds by storedStringSet(
        key = SHOWN_LIVE_STREAM_BANNER_IDS_KEY
    )
    var isTelbeTraBannerClosed by storedBoolean(
        key = FOLLOW_FAVORITES_BANNER_CLOSED_KEY
    )

    /**
     * The key strings are private, so other code reaches these entries only through the properties
     * above.
     */
    companion object {
        private const val CLOSED_BANNER_IDS_KEY = "closedBannerIdsKey"
        private const val SHOWN_BANNER_IDS_KEY = "shownBannerIdsKey"
        private const val SHOWN_LIVE_STREAM_BANNER_IDS_KEY = "shownLiveStreamBannerIdsKey"
        private const val FOLLOW_FAVORITES_BANNER_CLOSED_KEY = "isTelbeTraBannerClosedKey"
    }
}
