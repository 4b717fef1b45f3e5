/*
 * Creates media sources that work out a media item's content type before building the real source.
 * A ResolvableMediaSource first infers the type from the URI. If that fails, it loads the URI
 * through a Loader, takes the URI the load reports, rewrites the item with it and infers the type
 * again. The chosen factory's source then becomes the only child, and periods and timelines pass
 * through it.
 */
package source

import androidx.core.net.toUri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.source.CompositeMediaSource
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.Allocator
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.Loader
import com.google.android.exoplayer2.upstream.ParsingLoadable
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.util.Clock
import com.google.android.exoplayer2.util.Util.inferContentType
import java.io.IOException

class ResolvableMediaSourceFactory(
  private val dataSourceFactory: DataSource.Factory,
  private val factories: Set<MediaSource.Factory>,
  private var loadErrorPolicy: LoadErrorHandlingPolicy?,
) : MediaSource.Factory {
  /**
   * Returns this factory for chaining; the provider is not kept here, only pushed to each wrapped
   * factory.
   */
  override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider) = apply {
    factories.forEach { it.setDrmSessionManagerProvider(drmSessionManagerProvider) }
  }

  override fun createMediaSource(mediaItem: MediaItem): MediaSource {
    return ResolvableMediaSource(mediaItem, dataSourceFactory, factories, loadErrorPolicy)
  }

  /**
   * Concatenates the types of all wrapped factories without removing duplicates, e.g. factories
   * listing {0, 2} and {2} give [0, 2, 2] in set iteration order.
   */
  override fun getSupportedTypes(): IntArray = factories.map { it.supportedTypes.toList() }.flatten().toIntArray()

  /**
   * The policy is stored as well as forwarded, but only sources created after this call see it,
   * since each source receives it at construction.
   */
  override fun setLoadErrorHandlingPolicy(loadErrorPolicy: LoadErrorHandlingPolicy) = apply {
    this.loadErrorPolicy = loadErrorPolicy
    factories.forEach { it.setLoadErrorHandlingPolicy(loadErrorPolicy) }
  }

  private class ResolvableMediaSource(
    private var mediaItem: MediaItem,
    private val sourceFactory: DataSource.Factory,
    private val factories: Set<MediaSource.Factory>,
    private val loadErrorPolicy: LoadErrorHandlingPolicy?,
  ) : CompositeMediaSource<String>(), Loader.Callback<ParsingLoadable<String>> {
    /**
     * Child source built once the content type is known; null until then, and kept across release
     * so a later prepare reuses it.
     */
    private var mediaSource: MediaSource? = null
    private var loader: Loader? = null

    /**
     * Ignores the stream and yields the URI the load read from, which is the final one if the data
     * source followed redirects.
     */
    private val parser = ParsingLoadable.Parser<String> { uri, _ -> uri.toString() }
    private val eventDispatcher = createEventDispatcher(null)

    /**
     * The single child's timeline is published unchanged as this source's timeline.
     */
    override fun onChildSourceInfoRefreshed(manifest: String?, mediaSource: MediaSource, newTimeline: Timeline) {
      refreshSourceInfo(newTimeline)
    }

    /**
     * Fails with IllegalStateException if called before a child source has been created.
     */
    override fun createPeriod(id: MediaSource.MediaPeriodId, allocator: Allocator, startPositionUs: Long): MediaPeriod {
      return mediaSource?.createPeriod(id, allocator, startPositionUs) ?: throw IllegalStateException()
    }

    override fun onLoadCanceled(
      loadable: ParsingLoadable<String>,
      elapsedRealtimeMs: Long,
      loadDurationMs: Long,
      released: Boolean,
    ) {
      // The released flag is ignored; a cancellation is reported whether or not the loader is
      // being released.
      eventDispatcher.loadCanceled(
        LoadEventInfo(loadable.loadTaskId, loadable.dataSpec, Clock.DEFAULT.elapsedRealtime()), 0,
      )
    }

    override fun onLoadCompleted(loadable: ParsingLoadable<String>, elapsedRealtimeMs: Long, loadDurationMs: Long) {
      // A null result leaves no child prepared. Otherwise the resolved URI replaces the item's
      // URI, so getMediaItem and the child both see it, and the type is inferred from it again.
      loadable.result?.let {
        mediaItem = mediaItem.buildUpon().setUri(it).build()
        val contentType = inferContentType(it.toUri())
        prepareSourceForType(contentType)
        eventDispatcher.loadCompleted(
          LoadEventInfo(loadable.loadTaskId, loadable.dataSpec, Clock.DEFAULT.elapsedRealtime()), 0,
        )
      }
    }

    override fun onLoadError(
      loadable: ParsingLoadable<String>,
      elapsedRealtimeMs: Long,
      loadDurationMs: Long,
      error: IOException,
      errorCount: Int,
    ): Loader.LoadErrorAction {
      val loadEventInfo = LoadEventInfo(loadable.loadTaskId, loadable.dataSpec, Clock.DEFAULT.elapsedRealtime())
      eventDispatcher.loadError(loadEventInfo, 0, error, false)
      return when {
        // Without a policy the first error is final. With a minimum retry count of 3, errors 1 and
        // 2 retry and error 3 stops; a final error is kept for maybeThrowSourceInfoRefreshError.
        loadErrorPolicy == null || errorCount >= loadErrorPolicy.getMinimumLoadableRetryCount(0) -> Loader.DONT_RETRY_FATAL
        else -> Loader.createRetryAction(
          false, loadErrorPolicy.getRetryDelayMsFor(
            LoadErrorHandlingPolicy.LoadErrorInfo(loadEventInfo, MediaLoadData(0), error, errorCount),
          ),
        )
      }
    }

    /**
     * Rethrows child errors first, then any fatal error the resolving load ended with.
     */
    override fun maybeThrowSourceInfoRefreshError() {
      super.maybeThrowSourceInfoRefreshError()
      loader?.maybeThrowError()
    }

    override fun getMediaItem(): MediaItem = mediaItem

    /**
     * The loader is created before either branch so that loadManifest can start its load.
     */
    override fun prepareSourceInternal(mediaTransferListener: TransferListener?) {
      super.prepareSourceInternal(mediaTransferListener)
      loader = Loader("ResolvableSource")
      // A child kept from an earlier preparation is prepared again without resolving the URI anew.
      if (mediaSource != null) {
        prepareChildSource(mediaItem.mediaId, requireNotNull(mediaSource))
      } else {
        loadManifest()
      }
    }

    override fun releaseSourceInternal() {
      super.releaseSourceInternal()
      releaseLoader()
    }

    override fun releasePeriod(mediaPeriod: MediaPeriod) {
      mediaSource?.releasePeriod(mediaPeriod) ?: throw IllegalStateException()
    }

    // Uses the first factory supporting the type, otherwise the progressive factory.
    private fun prepareSourceForType(contentType: Int) {
      // Resolution is over once a type is chosen, so the loader is no longer needed.
      releaseLoader()
      // If no factory lists the type, factories.first throws NoSuchElementException unless a
      // ProgressiveMediaSource.Factory is among the wrapped factories.
      mediaSource = factories.firstOrNull { contentType in it.supportedTypes }
        ?.createMediaSource(mediaItem) ?: factories.first { it is ProgressiveMediaSource.Factory }
        .createMediaSource(mediaItem)

      mediaSource?.let {
        prepareChildSource(mediaItem.mediaId, it)
      }
    }

    private fun releaseLoader() {
      loader?.release()
      loader = null
    }

    // Loads the URI to resolve it when its content type cannot be inferred directly.
    private fun loadManifest() {
      // An item without a local configuration gets no child and no load, so this source publishes
      // no timeline.
      val uri = mediaItem.localConfiguration?.uri ?: return
      val contentType = inferContentType(uri)
      if (contentType != C.TYPE_OTHER) {
        prepareSourceForType(contentType)
      } else {
        val source = ParsingLoadable(
          sourceFactory.createDataSource(),
          uri,
          0,
          parser,
        )
        val dataSpec = DataSpec.Builder().setUri(uri).build()
        // Without a policy the loader is given -1 as its minimum retry count; a null loader skips
        // both the load and its start event.
        val loadStartTime = loader?.startLoading(
          source,
          this,
          loadErrorPolicy?.getMinimumLoadableRetryCount(0) ?: -1,
        ) ?: return
        eventDispatcher.loadStarted(
          LoadEventInfo(
            source.loadTaskId,
            dataSpec,
            loadStartTime,
          ),
          0,
        )
      }
    }
  }
}
