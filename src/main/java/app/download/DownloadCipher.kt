/*
 * Derives an AES key from a Base64 string held by the IdStore, creating and saving a random
 * 16-byte key when none is stored, and builds AES/CTR ciphers and ExoPlayer cipher sources and
 * sinks from it. Every key, IV and cipher is rebuilt on each request by reading keyBytes, so all
 * of them follow whatever key the store holds at that moment. Cipher setup logs and returns null
 * on failure instead of throwing.
 */
package app.download

import android.content.Context
import android.util.Base64
import app.di.EncryptionConfig
import com.google.android.exoplayer2.upstream.DataSink
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.crypto.AesCipherDataSink
import com.google.android.exoplayer2.upstream.crypto.AesCipherDataSource
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import logging.Logger

class DownloadCipher(
    private val context: Context,
    private val keyStore: IdStore
) {
    private fun createDecryptCipher(): Cipher? {
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, createSecretKey(), createIvSpec())
            cipher
        } catch (e: Exception) {
            Logger.errorReporter.error(e)
            null
        }
    }
    fun createEncryptCipher(): Cipher? {
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, createSecretKey(), createIvSpec())
            cipher
        } catch (e: Exception) {
            Logger.errorReporter.error(e)
            null
        }
    }

    /**
     * Each property read builds a fresh object, so two reads of cipher give two separately
     * initialised decrypt ciphers, either of which may be null.
     */
    val cipherProvider: EncryptionConfig = object : EncryptionConfig {
        override val key: SecretKeySpec
            get() = createSecretKey()

        override val iv: IvParameterSpec
            get() = createIvSpec()

        override val cipher: Cipher?
            get() = createDecryptCipher()

        override fun wrapDataSource(upstream: DataSource): DataSource {
            // Source and sink both take keyBytes, so data written through the sink reads back
            // through the source only while the stored key stays the same.
            return AesCipherDataSource(keyBytes, upstream)
        }

        override fun createEncryptedDataSource(
            cacheDataSink: DataSink,
            buffer: ByteArray
        ): DataSink {
            return AesCipherDataSink(keyBytes, cacheDataSink, buffer)
        }
    }

    /**
     * The cipher may be null; cipher, key and IV each come from their own read of keyBytes.
     */
    fun newCipherSession(): CipherSession {
        return CipherSession(createDecryptCipher(), createSecretKey(), createIvSpec())
    }

    private fun createIvSpec(): IvParameterSpec {
        return IvParameterSpec(keyBytes)
    }

    private var sessionKey: ByteArray? = null

    /**
     * The store is read on every access, and a non-empty stored value wins over sessionKey, so
     * once a save succeeds later reads return the stored bytes.
     */
    private val keyBytes: ByteArray
        get() {
            val base64String = keyStore.loadId()
            if (base64String.isNotEmpty()) {
                return decodeBase64(base64String)
            }
            // One random key per process until it is stored, so a failed save keeps it usable.
            val keyBytes = sessionKey ?: ByteArray(16).also { SecureRandom().nextBytes(it) }
            sessionKey = keyBytes
            try {
                // A failed save is only logged; the next access tries to save the same sessionKey
                // again, because loadId still returns empty.
                keyStore.saveId(encodeBase64(keyBytes))
            } catch (e: Exception) {
                Logger.errorReporter.error(e)
            }
            return keyBytes
        }

    private fun createSecretKey(): SecretKeySpec {
        return SecretKeySpec(keyBytes, "AES")
    }

    companion object {
        /**
         * CTR mode with no padding keeps the ciphertext the same length as the plaintext.
         */
        private const val TRANSFORMATION = "AES/CTR/NoPadding"

        private fun encodeBase64(bytes: ByteArray): String {
            return Base64.encodeToString(bytes, Base64.DEFAULT)
        }

        private fun decodeBase64(base64String: String): ByteArray {
            return Base64.decode(base64String, Base64.DEFAULT)
        }
    }
}
