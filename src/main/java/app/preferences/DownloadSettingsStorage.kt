/*
 * Keeps download settings (storage path, quality and cellular permission) in the
 * download_settings_storage group. Quality is private: callers write it with setQuality and read
 * it back only through resolveQuality, which falls back when no valid value is stored.
 */
package app.preferences

import app.prefs.KeyProvider
import app.prefs.PreferenceDelegates
import app.storage.KeyValueStore

class DownloadSettingsStorage(store: KeyValueStore, keyProvider: KeyProvider) :
    PreferenceDelegates(store, keyProvider) {
    var storagePath by storedString(
        key = STORAGE_PATH_KEY,
        group = SETTINGS_STORAGE_NAME
    )
    private var downloadQuality by storedString(
        key = DOWNLOAD_QUALITY_KEY,
        group = SETTINGS_STORAGE_NAME
    )
    var isDownloadUsingCellularAllowed by storedBoolean(
        key = DOWNLOAD_USING_CELLULAR_KEY,
        group = SETTINGS_STORAGE_NAME,
        default = true
    )

    // Without HQD only Standard is allowed; otherwise the stored quality, HiRes if none is stored.
    fun resolveQuality(isHqd: Boolean): AudioQuality {
        // An empty or unknown stored string matches no entry. For example, after clear()
        // storedQuality is null, so resolveQuality(true) gives HiRes.
        val storedQuality = AudioQuality.entries.firstOrNull { it.storageValue == downloadQuality }
        return if (!isHqd) AudioQuality.Standard else storedQuality ?: AudioQuality.HiRes
    }

    /**
     * Restores the cellular flag to its declared default of true, not false.
     */
    fun clear() {
        storagePath = ""
        downloadQuality = ""
        isDownloadUsingCellularAllowed = true
    }

    fun setQuality(quality: AudioQuality) {
        // Writes the storage string, so HiRes is saved as "HiFi", the same text resolveQuality
        // compares against.
        downloadQuality = quality.toValue()
    }

    companion object {
        const val STORAGE_PATH_KEY = "storage_path"
        const val DOWNLOAD_QUALITY_KEY = "download_quality"
        const val DOWNLOAD_USING_CELLULAR_KEY = "download_using_cellular"
        const val SETTINGS_STORAGE_NAME = "download_settings_storage"
    }
}
