/*
 * Describes cache locations and storage flags; DownloadManagerFactory uses fallbackCacheDirectory
 * whenever cacheDirectory does not exist.
 */
package app.di

import java.io.File

interface StorageConfig {
    val cacheDirectory: File
    val fallbackCacheDirectory: File
    val isNewOfflineEnabled: Boolean
    val isExternalStorageAvailable: Boolean
    val downloadFiles: List<File>
    
    fun canRemove(file: File): Boolean
}
