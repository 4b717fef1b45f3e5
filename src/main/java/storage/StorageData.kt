/*
 * One storage row's state, with sizes already formatted as display text.
 */
package storage

import java.io.File

data class StorageData(
    val file: File,
    val isSelected: Boolean,
    val isDeviceStorage: Boolean,
    val currentlyUsing: String,
    val available: String,
    val total: String,
    val isUnreachable: Boolean,
)
