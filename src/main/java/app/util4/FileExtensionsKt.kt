/*
 * Sums the byte lengths of all files under a directory, walking it on the IO dispatcher.
 */
package app.util4

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun File.getFolderSize(): Long = withContext(Dispatchers.IO) {
    this@getFolderSize.walk().filter { it.isFile }.map { it.length() }.sum()
}
