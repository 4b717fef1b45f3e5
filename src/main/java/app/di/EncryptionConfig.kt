/*
 * Supplies a key, IV and optional cipher, and wraps data sources and cache sinks;
 * DownloadManagerFactory passes every cache write sink through createEncryptedDataSource.
 */
package app.di

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSink
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

interface EncryptionConfig {
    val key: SecretKeySpec
    val iv: IvParameterSpec
    val cipher: Cipher?
    
    fun wrapDataSource(upstream: DataSource): DataSource
    fun createEncryptedDataSource(
        cacheDataSink: DataSink,
        buffer: ByteArray
    ): DataSink
}
