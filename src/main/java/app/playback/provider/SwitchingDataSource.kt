/*
 * Serves each stream from one of two lazily built sources chosen by URI scheme. File URIs go to an
 * EncryptedFileDataSource made from the keyProvider's cipher, key and iv, and all others go to a
 * DefaultDataSource. open records the chosen source, read and getUri delegate to it, and close
 * clears it. Transfer listeners are gathered in pendingListeners and handed to each serving source
 * at most once.
 */
package app.playback.provider

import android.content.Context
import android.net.Uri
import app.di.EncryptionConfig
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import net.bravatec.livephish.playback.source.EncryptedFileDataSource

class SwitchingDataSource(
    private val context: Context,
    private val keyProvider: EncryptionConfig,
    private val userAgent: String,
) : DataSource {

    private var currentSource: DataSource? = null

    private val encryptedSource: DataSource by lazy { createEncryptedSource() }

    private val defaultSource: DataSource by lazy { createDefaultSource() }

    private val pendingListeners = mutableSetOf<TransferListener>()

    /**
     * The listeners already forwarded to each source, so none is forwarded twice.
     */
    private val forwardedListeners = mutableMapOf<DataSource, MutableSet<TransferListener>>()

    override fun open(dataSpec: DataSpec): Long {
        // A null or non-file scheme, such as https, falls to defaultSource.
        val targetSource = when (dataSpec.uri.getScheme()) {
            "file" -> encryptedSource
            else -> defaultSource
        }
        currentSource = targetSource
        // Listeners are held until we know which source will serve the
        // stream; forward those this source has not yet received.
        val forwarded = forwardedListeners.getOrPut(targetSource) { mutableSetOf() }
        // add returns false for listeners already forwarded. For example, a listener L added
        // before the first file open reaches encryptedSource once, and it reaches defaultSource
        // only when an https URI is later opened.
        pendingListeners.filter { forwarded.add(it) }.forEach { targetSource.addTransferListener(it) }
        return targetSource.open(dataSpec)
    }

    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int =
        currentSource?.read(buffer, offset, readLength) ?: -3

    override fun getUri(): Uri? = currentSource?.getUri()

    override fun addTransferListener(listener: TransferListener) {
        pendingListeners.add(listener)
        val source = currentSource
        // While a source is open, the listener is forwarded at once and recorded, so the next open
        // of that source skips it.
        if (source != null && forwardedListeners.getOrPut(source) { mutableSetOf() }.add(listener)) {
            source.addTransferListener(listener)
        }
    }

    override fun close() {
        try {
            currentSource?.close()
        } finally {
            // This is cleared even if close throws, so read returns -3 and getUri returns null
            // until the next open.
            currentSource = null
        }
    }

    private fun createDefaultSource(): DefaultDataSource =
        DefaultDataSource(context, userAgent, true)

    private fun createEncryptedSource(): EncryptedFileDataSource {
        return EncryptedFileDataSource(keyProvider.cipher, keyProvider.key, keyProvider.iv)
    }

}
