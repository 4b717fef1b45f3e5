package app.playback.provider

import android.content.Context
import app.di.DownloadManagerFactory
import app.playback.ui.Player
import app.playback3.isRadio
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers
import androidx.annotation.WorkerThread

/**
 * Chooses the data source factory from the player's current media item:
 * items with a stream url get a [DefaultDataSource], the rest get the
 * upstream factory of [DownloadManagerFactory].
 */
class DefaultDelegateProvider(
    private val streamProvider: Context,
    private val userAgent: String,
    private val player: Player,
    private val playlist: DownloadManagerFactory,
) : DataSourceFactoryHolder.DataSourceFactoryProvider {
    /**
     * Created once; each call builds a new DefaultDataSource.
     */
    private val delegateProvider: DataSource.Factory =
        DataSource.Factory {
            createDataSource()
        }

    /**
     * The true argument allows cross-protocol redirects.
     */
    private fun createDataSource(): DataSource = DefaultDataSource(streamProvider, userAgent, true)

    @WorkerThread
    override fun getFactory(): DataSource.Factory {
        // Blocks the calling thread until the current item has been read.
        val item = runBlocking(Dispatchers.Main) { player.getCurrentMediaItem() }
        // Chosen on every call, so a change of current item switches the source on the next
        // request.
        return if (item.hasStreamUrl()) {
            delegateProvider
        } else {
            playlist.upstreamFactory
        }
    }

    /**
     * Only mediaMetadata.isRadio() is checked here; no url field is read.
     */
    private fun MediaItem.hasStreamUrl(): Boolean = mediaMetadata.isRadio()
}
