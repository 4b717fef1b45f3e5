/*
 * Fetches now-playing metadata for a live stream off the main thread, then sends each changed
 * result on the main thread to the queue and the playback listeners. requestUpdate starts each
 * fetch. release clears the published item and resets the job so the manager can be used again.
 */
package metadata.live

import app.playback.queue3.QueueManager
import app.playback2.CompositePlaybackListener
import com.google.android.exoplayer2.MediaItem
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class LiveMetadataManager(
    private val store: CompositePlaybackListener,
    private val provider: MetadataProvider,
    private val notifier: QueueManager,
) : MetadataManager, CoroutineScope {

    /**
     * A cancelled job would stop every later launch in this scope, so release swaps in a new one.
     */
    private var job: CompletableJob = SupervisorJob()

    private var currentMetadata: MediaItem? = null

    override fun requestUpdate() {
        launch(Dispatchers.IO) {
            val metadata = try {
                provider.fetchMetadata(this@LiveMetadataManager)
            }
            catch (e: Exception) {
                Timber.e(e, "Failed to provide current radio metadata")
                // A failed fetch leaves the current metadata and the listeners unchanged.
                return@launch
            }

            updateMetadata(metadata)
        }
    }

    private suspend fun updateMetadata(metadata: MediaItem?) {
        withContext(Dispatchers.Main) {
            // A result equal to the last one is dropped, so listeners hear only about changes.
            if (metadata == currentMetadata) return@withContext

            currentMetadata = metadata
            // A null result still reaches the listeners, but the queue keeps its previous item.
            metadata?.let { notifier.setSingleItem(it) }
            store.notifyMediaItem(metadata)
        }
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    override fun release() {
        store.notifyMediaItem(null)
        currentMetadata = null
        provider.release()

        job.cancel()
        job = SupervisorJob()
    }

}
