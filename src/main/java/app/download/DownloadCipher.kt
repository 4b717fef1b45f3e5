package app.download

import android.content.Context
import android.provider.Settings
import android.util.Base64
import app.di.EncryptionConfig
import com.google.android.exoplayer2.upstream.DataSink
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.crypto.AesCipherDataSink
import com.google.android.exoplayer2.upstream.crypto.AesCipherDataSource
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import logging.Logger2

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
            Logger2.errorReporter.error(e)
            null
        }
    }
    fun createEncryptCipher(): Cipher? {
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, createSecretKey(), createIvSpec())
            cipher
        } catch (e: Exception) {
            Logger2.errorReporter.error(e)
            null
        }
    }

    val cipherProvider: EncryptionConfig = object : EncryptionConfig {
        override val key: SecretKeySpec
            get() = createSecretKey()

        override val iv: IvParameterSpec
            get() = createIvSpec()

        override val cipher: Cipher?
            get() = createDecryptCipher()

        override fun wrapDataSource(upstream: DataSource): DataSource {
            return AesCipherDataSource(keyBytes, upstream)
        }

        override fun createEncryptedDataSource(
            cacheDataSink: DataSink,
            buffer: ByteArray
        ): DataSink {
            return AesCipherDataSink(keyBytes, cacheDataSink, buffer)
        }
    }

    fun newCipherSession(): CipherSession {
        return CipherSession(createDecryptCipher(), createSecretKey(), createIvSpec())
    }

    private fun createIvSpec(): IvParameterSpec {
        return IvParameterSpec(keyBytes)
    }

    private fun getDeviceId(): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return when (androidId.isEmpty()) {
            true -> android.os.Build.MANUFACTURER + "-" +
                    android.os.Build.MODEL + "-" +
                    android.os.Build.DEVICE + "-" +
                    android.os.Build.ID
            false -> androidId
        }
    }

    private val keyBytes: ByteArray
        get() {
            val base64String = keyStore.loadId()
            if (base64String.isNotEmpty()) {
                return decodeBase64(base64String)
            }
            var keyBytes = byteArrayOf()
            try {
                val bytes = decodeBase64(getDeviceId())
                keyBytes = padBytes(bytes)
                keyStore.saveId(encodeBase64(keyBytes))
            } catch (e: Exception) {
                Logger2.errorReporter.error(e)
            }
            return keyBytes
        }

    private fun createSecretKey(): SecretKeySpec {
        return SecretKeySpec(keyBytes, "AES")
    }

    companion object {
        private const val TRANSFORMATION = "AES/CTR/NoPadding"

        // Appends the first four bytes to the end of the array
        private fun padBytes(bytes: ByteArray): ByteArray {
            val result = ByteArray(bytes.size + 4)
            System.arraycopy(bytes, 0, result, 0, bytes.size)
            System.arraycopy(bytes, 0, result, bytes.size, 4)
            return result
        }

        private fun encodeBase64(bytes: ByteArray): String {
            return Base64.encodeToString(bytes, Base64.DEFAULT)
        }

        private fun decodeBase64(base64String: String): ByteArray {
            return Base64.decode(base64String, Base64.DEFAULT)
        }
    }
}
