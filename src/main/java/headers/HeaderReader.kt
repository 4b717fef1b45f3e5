/*
 * Reads header lines from the source until a blank line and collects them into Headers; one
 * budget, shared by every readLine call, shrinks as lines are read.
 */
package headers

import okhttp3.Headers
import okio.BufferedSource

class HeaderReader(
    val source: BufferedSource
) {
    // Total number of bytes still allowed across all header lines.
    private var remaining = HEADER_LIMIT.toLong()

    fun readHeaders(): Headers {
        val headers = Headers.Builder()

        while (true) {
            val line = readLine()

            if (line.isEmpty()) {
                break
            }

            headers.add(line)
        }

        return headers.build()
    }

    fun readLine(): String {
        // Throws when no line end appears within the remaining budget.
        val line = source.readUtf8LineStrict(remaining)

        remaining -= line.length

        return line
    }

    companion object {
        private const val HEADER_LIMIT = 262144
    }
}
