/*
 * ExoPlayer data source that reads a local encrypted file and decrypts it on the fly through a
 * CipherInputStream built on the supplied cipher, key and IV. open resolves the file from the URI
 * path, seeks by skipping raw bytes and re-keying the cipher for that position, then works out how
 * many bytes remain. read serves decrypted bytes while counting that budget down, and close
 * releases the stream. The opened flag pairs transferStarted with transferEnded, and close must
 * reset it before the instance can be opened again.
 */
package net.bravatec.livephish.playback.source

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.BaseDataSource
import logging.Logger
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.math.BigInteger
import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@Suppress("TooGenericExceptionCaught")
class EncryptedFileDataSource(
    private val cipher: Cipher?,
    private val secretKeySpec: SecretKeySpec,
    private val ivParameterSpec: IvParameterSpec,
) : BaseDataSource(false) {

    private var stream: EncryptedInputStream? = null

    private var uri: Uri? = null
    /**
     * Bytes the current open may still return, or C.LENGTH_UNSET when the length is unknown; read
     * counts it down.
     */
    private var bytesRemaining: Long = 0
    private var opened: Boolean = false

    /**
     * Example: with 100 bytes left, a 4096-byte request is cut to 100; with an unknown length the
     * request passes through unchanged.
     */
    private fun clampToRemaining(length: Int): Int =
        if (bytesRemaining == C.LENGTH_UNSET.toLong()) length else minOf(bytesRemaining, length.toLong()).toInt()

    private fun openSource() {
        val path = uri?.path
        if (path != null) {
            val file = File(path)
            val fileStream = FileInputStream(file)
            // Without a cipher the stream stays null, so the later skip, length and read steps
            // fall through their safe calls.
            if (cipher == null) {
                Logger.errorReporter.report(IllegalStateException(), "Cipher was null")
                fileStream.close()
                return
            }
            stream = EncryptedInputStream(fileStream, cipher, mSecretKeySpec = secretKeySpec, mIvParameterSpec = ivParameterSpec)
        } else {
            Logger.errorReporter.report(IllegalStateException(), "Uri was null")
        }
    }

    private fun skipToPosition(dataSpec: DataSpec) {
        stream?.skipEncrypted(dataSpec.position)
    }

    private fun computeLength(dataSpec: DataSpec) {
        if (dataSpec.length != C.LENGTH_UNSET.toLong()) {
            bytesRemaining = dataSpec.length
        } else {
            // available() is answered by the raw file stream, so after the skip it reports the
            // file bytes left past the position.
            bytesRemaining = stream?.available()?.toLong() ?: C.LENGTH_UNSET.toLong()
            // available() returns an Int, so Int.MAX_VALUE is taken to mean the real size may not
            // fit, and the length is reported as unknown.
            if (bytesRemaining == Int.MAX_VALUE.toLong()) {
                bytesRemaining = C.LENGTH_UNSET.toLong() // UNKNOWN
            }
        }
    }

    /**
     * Opens the source to read the specified data.
     */
    @Throws(EncryptedFileDataSourceException::class)
    override fun open(dataSpec: DataSpec): Long {

        // A second open without close returns the earlier length and neither reopens nor seeks
        // again.
        if (opened) return bytesRemaining

        uri = dataSpec.uri

        try {
            openSource()
            skipToPosition(dataSpec)
            computeLength(dataSpec)
        } catch (e: IOException) {
            throw EncryptedFileDataSourceException(e)
        }

        // This is set only after every step succeeded, so close calls transferEnded() only to match a transferStarted()
        // call.
        opened = true
        transferStarted(dataSpec)
        return bytesRemaining
    }

    @Throws(EncryptedFileDataSourceException::class)
    /** Closes the source. */
    override fun close() {
        uri = null
        try {
            stream?.close()
        } catch (e: IOException) {
            throw EncryptedFileDataSourceException(e)
        } finally {
            // Runs even when closing throws, so a failed close still leaves the source ready for a
            // fresh open.
            stream = null
            if (opened) {
                opened = false
                transferEnded()
            }
        }
    }

    override fun getUri(): Uri? = uri

    @Throws(EncryptedFileDataSourceException::class)
    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        if (readLength == 0) {
            return 0
        } else if (bytesRemaining == 0L) {
            return C.RESULT_END_OF_INPUT
        }

        val toRead = clampToRemaining(readLength)
        val read = try {
            stream?.read(buffer, offset, toRead) ?: 0
        } catch (e: IOException) {
            throw EncryptedFileDataSourceException(e)
        }

        if (read != C.RESULT_END_OF_INPUT) {
            if (bytesRemaining != C.LENGTH_UNSET.toLong()) {
                bytesRemaining = bytesRemaining.minus(read)
            }
            bytesTransferred(read)
            return read
        } else {
            // With a known length, reaching the end of the file early means it is shorter than the
            // spec promised. With an unknown length, end of input is a normal finish.
            if (bytesRemaining != C.LENGTH_UNSET.toLong()) {
                throw EncryptedFileDataSourceException(EOFException())
            } else {
                return C.RESULT_END_OF_INPUT
            }
        }
    }

    /**
     * Decrypting stream over the raw file that can reposition itself. It keeps the raw stream so
     * skips move the file position directly.
     */
    class EncryptedInputStream(
        private val upstream: InputStream,
        private val mCipher: Cipher,
        private val mSecretKeySpec: SecretKeySpec,
        private val mIvParameterSpec: IvParameterSpec,
    ) : CipherInputStream(upstream, mCipher) {

        /**
         * The content is encrypted with AES in CTR mode.
         * CTR Algorithm is a combination of block cipher and a stream cipher
         * This function enables seeking within the decrypted stream
         */
        @Suppress("TooGenericExceptionCaught")
        fun skipEncrypted(position: Long): Long {
            // The raw skip comes first. The shared cipher that CipherInputStream reads through is
            // then re-initialised, so the next decrypted byte lines up with the new position.
            val skipped = upstream.skip(position)
            // Example: position 40 gives block index (40 - 8) / 16 = 2 and, below, an offset of 8
            // into that block.
            val countExo: Long = (position - position % AES_BLOCK_SIZE) / AES_BLOCK_SIZE
            try {
                // The counter for the block is the IV, read as an unsigned big-endian number, plus
                // the block index.
                val countBytesExo = BigInteger(1, mIvParameterSpec.iv)
                    .add(BigInteger.valueOf(countExo))
                    .toByteArray()
                val ivExoCounter: IvParameterSpec =
                    if (countBytesExo.size < AES_BLOCK_SIZE) { // too short
                        val ivTmp = ByteArray(AES_BLOCK_SIZE)
                        System.arraycopy(countBytesExo, 0, ivTmp, AES_BLOCK_SIZE - countBytesExo.size, countBytesExo.size)
                        IvParameterSpec(ivTmp)
                    } else {
                        // A longer result, from a sign byte or a carry past 128 bits, keeps its
                        // last 16 bytes, so the counter wraps.
                        IvParameterSpec(countBytesExo, countBytesExo.size - AES_BLOCK_SIZE, AES_BLOCK_SIZE)
                    }
                mCipher.init(Cipher.ENCRYPT_MODE, mSecretKeySpec, ivExoCounter)
                // Passing off zero bytes through the cipher moves it past the start of the block;
                // for position 40 that is 8 bytes.
                val off = (position % AES_BLOCK_SIZE).toInt()
                val bufferExo = ByteArray(off)
                mCipher.update(bufferExo, 0, off, bufferExo)
                Arrays.fill(bufferExo, 0.toByte())
            } catch (e: Exception) {
                return 0
            }
            return skipped
        }

        /**
         * Reports raw file bytes left, not bytes buffered inside the cipher stream.
         */
        override fun available(): Int = upstream.available()

        companion object {
            private const val AES_BLOCK_SIZE = 16
        }
    }

    class EncryptedFileDataSourceException(cause: IOException?) : IOException(cause)
}
