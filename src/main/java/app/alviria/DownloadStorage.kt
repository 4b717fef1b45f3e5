/*
 * Resolves where downloads are stored, using the user's storage path or else a "download" folder
 * in the app's Music directory on the first external volume. Each read of cacheDirectory re-reads
 * the setting, so a changed path takes effect on the next access. The availability check and the
 * removal check both work through these getters.
 */
package app.alviria

import android.content.Context
import android.os.Environment
import androidx.core.content.ContextCompat
import app.di.StorageConfig
import app.preferences.DownloadSettingsStorage
import java.io.File

class DownloadStorage(
    private val context: Context,
    private val settings: DownloadSettingsStorage,
) : StorageConfig {

    override val isNewOfflineEnabled: Boolean
        get() = settings.isDownloadUsingCellularAllowed

    /**
     * An empty storagePath selects fallbackCacheDirectory. mkdir creates only the last path
     * level, and this check runs on every read.
     */
    override val cacheDirectory: File
        get() {
            val path = settings.storagePath

            val directory = if (path.isEmpty()) {
                fallbackCacheDirectory
            } else {
                File(path)
            }

            if (!directory.exists()) directory.mkdir()

            return directory
        }

    override val fallbackCacheDirectory: File
        get() = File(
            ContextCompat.getExternalFilesDirs(context, Environment.DIRECTORY_MUSIC)[0],
            DOWNLOAD_DIR_NAME
        )

    /**
     * Lists one Music directory per external volume the app can reach, dropping null entries.
     */
    override val downloadFiles: List<File>
        get() = ContextCompat.getExternalFilesDirs(context, Environment.DIRECTORY_MUSIC).filterNotNull().toList()

    /**
     * Reading cacheDirectory first tries to create the directory, so this only reports false when
     * that creation fails.
     */
    override val isExternalStorageAvailable: Boolean
        get() = cacheDirectory.exists()

    /**
     * This is a plain text test. It is true when the given path appears inside the fallback
     * directory's path, such as that directory itself or one of its parents.
     */
    override fun canRemove(file: File): Boolean {
        return fallbackCacheDirectory.path.contains(file.path)
    }

    companion object {
        const val DOWNLOAD_DIR_NAME = "download"
    }
}
