/*
 * Deletes, reads and writes files in the app's internal storage through Context. Each operation
 * logs a caught error and returns false or null instead of throwing.
 */
package app.util4

import android.content.Context
import logging.Logger
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader

object FileStorageManager {

    fun deleteFile(context: Context, fileName: String): Boolean {
        return try {
            // Returns false when nothing was deleted; an exception is also logged and mapped to
            // false.
            context.deleteFile(fileName)
        } catch (error: Exception) {
            Logger.logError(error, "error to delete file")

            false
        }
    }

    fun readFile(context: Context, fileName: String): String? {
        // Declared outside the try so the finally block can close it even when reading fails
        // partway.
        var inputStream: InputStreamReader? = null
        return try {
            inputStream = InputStreamReader(context.openFileInput(fileName))
            val bufferedReader = BufferedReader(inputStream)

            val stringBuilder: StringBuilder = StringBuilder()
            // Lines are joined without separators.
            while (true) {
                val line = bufferedReader.readLine() ?: break
                stringBuilder.append(line)
            }
            // For example, a file holding "a", a newline and then "b" reads back as "ab".
            stringBuilder.toString()
        } catch (error: FileNotFoundException) {
            Logger.logError(error, "error to read json file")

            null
        } catch (error: IOException) {
            Logger.logError(error, "error to read json file")

            null
        } finally {
            inputStream?.close()
        }
    }

    fun writeFile(context: Context, fileName: String, data: String): Boolean {
        var outputStream: FileOutputStream? = null
        return try {
            // MODE_PRIVATE replaces any existing content of the file rather than appending to it.
            outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE)
            // toByteArray with no argument encodes the string as UTF-8.
            outputStream?.write(data.toByteArray())
            true
        } catch (error: FileNotFoundException) {
            Logger.logError(error, "error to write json file")

            false
        } catch (error: IOException) {
            Logger.logError(error, "error to write json file")

            false
        } finally {
            // Runs after success or a caught failure, so the stream is released in both cases.
            outputStream?.close()
        }
    }
}
