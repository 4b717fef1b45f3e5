package app.textio

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.Reader
import java.io.StringReader
import java.io.StringWriter
import java.io.Writer
import java.net.URL
import java.nio.charset.Charset

/**
 * Creates a buffering character stream wrapper for this stream
 * or returns `this` if it's already a buffered stream.
 */
public inline fun Reader.toBufferedReader(bufferSize: Int = DEFAULT_BUFFER_SIZE): BufferedReader =
    if (this is BufferedReader) this else BufferedReader(this, bufferSize)

/**
 * Creates a new buffering character stream wrapper for this stream
 * or returns `this` if it's already a buffered stream.
 */
public inline fun Writer.toBufferedWriter(bufferSize: Int = DEFAULT_BUFFER_SIZE): BufferedWriter =
    if (this is BufferedWriter) this else BufferedWriter(this, bufferSize)

/**
 * Copies all characters from this reader to the given [out] writer.
 *
 * The [Writer] is not flushed and not closed by this function.
 * It is the caller's responsibility to correctly flush and close all of the
 * opened streams.
 *
 * @param bufferSize `DEFAULT_BUFFER_SIZE` by default
 * @return the number of characters copied
 */
public fun Reader.copyTo(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    // Counted as Long so streams longer than Int.MAX_VALUE characters still report a correct
    // total. With 10,000 characters and an 8,192 buffer, there are writes of 8,192 then 1,808, and
    // it returns 10,000.
    var charsCopied: Long = 0
    val buffer = CharArray(bufferSize)
    var chars = read(buffer)
    // Only a negative read result ends the loop; a read of zero characters writes nothing and
    // reads again.
    while (chars >= 0) {
        out.write(buffer, 0, chars)
        charsCopied += chars
        chars = read(buffer)
    }
    return charsCopied
}

/**
 * Reads this stream line by line and performs the specified [action] on each line.
 */
public fun Reader.forEachLine(action: (String) -> Unit): Unit =
    toBufferedReader().use { it.lineSequence().forEach(action) }

/**
 * Reads this reader content as a list of lines.
 *
 * Do not use this function for huge files.
 */
public fun Reader.readLines(): List<String> {
    // Unlike readText, this closes the reader once the last line is read.
    val result = mutableListOf<String>()
    forEachLine { result.add(it) }
    return result
}

/**
 * Reads this reader completely as a [String].
 *
 * The reader is not closed by this function.
 */
public fun Reader.readText(): String {
    // The whole content is held in memory, and the reader is left open.
    val sw = StringWriter()
    copyTo(sw)
    return sw.toString()
}

/**
 * Gets the content of this URL as a [String].
 *
 * @param charset character set to use.
 * @return URL content read as [String].
 */
public inline fun URL.readText(charset: Charset = Charsets.UTF_8): String {
    // All bytes are collected before decoding, so multibyte characters split across reads still
    // decode correctly.
    return String(readBytes(), charset)
}

public inline fun String.toStringReader(): StringReader {
    return StringReader(this)
}

/**
 * Returns a sequence of the lines of this reader.
 *
 * The returned sequence can be iterated only once.
 */
public fun BufferedReader.lineSequence(): Sequence<String> {
    // constrainOnce makes a second iteration throw IllegalStateException, because the reader is
    // consumed by the first.
    return LineSequence(this).constrainOnce()
}

/**
 * Calls the [block] callback giving it a sequence of all the lines in this reader
 * and closes the reader once the processing is complete.
 *
 * @receiver The character stream to read and later close.
 * @return A result of the [block] function.
 */
public inline fun <T> Reader.useLines(block: (Sequence<String>) -> T): T =
    toBufferedReader().use { block(it.lineSequence()) }

/**
 * Reads the entire content of this URL as a byte array.
 */
public fun java.net.URL.readBytes(): ByteArray {
    // The stream is opened through Firebase Performance's wrapper; use closes it even if reading
    // throws.
    return FirebasePerfUrlConnection.openStream(this).use { it.readBytes() }
}

/** The lines of a reader, read one at a time while the sequence is iterated. */
private class LineSequence(private val reader: BufferedReader) : Sequence<String> {
    override fun iterator(): Iterator<String> = generateSequence { reader.readLine() }.iterator()
}
