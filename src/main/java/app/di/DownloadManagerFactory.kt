/*
 * Builds and holds one ExoPlayer download stack on demand: a SimpleCache on disk, a
 * DownloadManager whose downloaders fetch from the new offline upstream and write through an
 * encrypted cache sink, a controller wrapping that manager, and an upstream factory chosen by
 * OfflineMode. Each getter creates its object on first read and pulls in what it depends on, so
 * reading controller builds the manager, which builds the cache. release2 tears the stack down in
 * order and nulls every held instance, so the next read rebuilds it.
 */
package app.di

import android.content.Context
import android.content.Intent
import app.download.listener.DownloadListenerManager
import app.download.listener.DownloadNotificationListener
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.upstream.DataSink
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloaderFactory
import com.google.android.exoplayer2.offline.WritableDownloadIndex
import logging.Logger
import net.bravatec.downloadmanager.DefaultDownloadService
import com.google.android.exoplayer2.scheduler.Requirements
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class DownloadManagerFactory(
    private val context: Context,
    private val encryptionConfig: EncryptionConfig,
    private val downloadListener: DownloadListenerManager,
    private val databaseProvider: DatabaseProvider,
    private val downloadIndex: WritableDownloadIndex,
    private val cacheEventListener: DownloadNotificationListener,
    private val storageConfig: StorageConfig,
    private val legacyUpstreamFactory: DataSource.Factory,
    private val newOfflineUpstreamFactory: DataSource.Factory,
    private val mode: OfflineMode
) {
    /**
     * Backing fields for the lazy getters; null means not built yet or cleared by release2.
     */
    private var cacheInstance: Cache? = null
    private var downloadManagerInstance: DownloadManager? = null
    private var controllerInstance: app.di.DownloadManager? = null
    private var upstreamFactoryInstance: DataSource.Factory? = null

    // Download thread pool of the current manager, shut down by release2.
    private var executorServiceInstance: ExecutorService? = null

    // Cache 생성 (지연 초기화)
    private val cache: Cache
        get() {
            if (cacheInstance == null) {
                cacheInstance = createCache()
            }
            return cacheInstance!!
        }

    // DownloadManager 생성 (지연 초기화)
    val downloadManager: DownloadManager
        get() {
            if (downloadManagerInstance == null) {
                downloadManagerInstance = createDownloadManager()
            }
            return downloadManagerInstance!!
        }

    // DownloadManager 생성 (지연 초기화)
    val controller: app.di.DownloadManager
        get() {
            if (controllerInstance == null) {
                controllerInstance = createController()
            }
            return controllerInstance!!
        }

    // Upstream Factory 생성 (지연 초기화)
    val upstreamFactory: DataSource.Factory
        get() {
            if (upstreamFactoryInstance == null) {
                upstreamFactoryInstance = createUpstreamFactory()
            }
            return upstreamFactoryInstance!!
        }

    /**
     * Selects only what upstreamFactory returns; the DownloadManager is built the same way in both
     * modes.
     */
    enum class OfflineMode {
        NewOffline,
        LegacyOffline,
    }

    // 각 컴포넌트 생성 메서드
    private fun createCache(): Cache =
        createSimpleCache(
            storageConfig
                .cacheDirectory
                .takeIf { it.exists() }
                ?: storageConfig.fallbackCacheDirectory,
            databaseProvider,
        )

    /**
     * Wires the download path in a fixed order: the encrypted sink factory, a
     * CacheDataSource.Factory over the shared cache, a 6-thread DefaultDownloaderFactory, then the
     * manager with both listeners. Reading cache here creates the SimpleCache if needed.
     */
    private fun createDownloadManager(): DownloadManager {
        val cacheDataSourceFactory = createCacheDataSourceFactory(cache, encryptionConfig)
        val executor =
            createExecutor(
                createCacheFactory(
                    cache,
                    cacheDataSourceFactory,
                    newOfflineUpstreamFactory,
                    legacyUpstreamFactory,
                ),
            )
        val currentDownloadManager =
            buildDownloadManager(
                context,
                downloadIndex,
                executor,
                cacheEventListener,
                downloadListener,
            )

        // The flag value passed to Requirements is 1 when storageConfig.isNewOfflineEnabled is
        // true and 2 when it is false.
        currentDownloadManager.setRequirements(
            Requirements(
                if (storageConfig.isNewOfflineEnabled) 1 else 2,
            ),
        )

        return currentDownloadManager
    }

    private fun createController(): app.di.DownloadManager = createControllerImpl(context, downloadManager)

    /**
     * NewOffline gives a factory that reads through the shared cache without writing to it;
     * LegacyOffline returns the legacy factory unwrapped.
     */
    private fun createUpstreamFactory(): DataSource.Factory =
        when (mode) {
            OfflineMode.NewOffline ->
                createLegacyFactory(
                    cache,
                    newOfflineUpstreamFactory,
                    legacyUpstreamFactory,
                )

            OfflineMode.LegacyOffline -> legacyUpstreamFactory
        }

    /**
     * Downloads fetch from upstream and store through the sink factory, while reads of already
     * cached data go through fallbackUpstream, the legacy factory here.
     */
    private fun createCacheFactory(
        cache: Cache,
        cacheDataSourceFactory: DataSink.Factory,
        upstream: DataSource.Factory,
        fallbackUpstream: DataSource.Factory,
    ): CacheDataSource.Factory =
        CacheDataSource.Factory()
            .setCache(cache)
            .setCacheKeyFactory(CacheKeyFactory.DEFAULT)
            .setCacheWriteDataSinkFactory(cacheDataSourceFactory)
            .setUpstreamDataSourceFactory(upstream)
            .setCacheReadDataSourceFactory(fallbackUpstream)
            .setFlags(2)

    /**
     * Every sink created gets its own CacheDataSink with 5 * 1024 * 1024 = 5,242,880-byte
     * fragments and a 20,480-byte buffer, plus a new 10,240-byte array, so no two sinks share a
     * buffer.
     */
    private fun createCacheDataSourceFactory(
        cache: Cache,
        encryption: EncryptionConfig,
    ): DataSink.Factory =
        DataSink.Factory {
            encryption.createEncryptedDataSource(
                CacheDataSink(
                    cache,
                    5L * 1024 * 1024,
                    20 * 1024,
                ),
                ByteArray(BUFFER_SIZE),
            )
        }

    /**
     * With a null write sink factory, data from upstream is served but never stored, so only what
     * downloads already cached is read back.
     */
    private fun createLegacyFactory(
        cache: Cache,
        upstream: DataSource.Factory,
        fallbackUpstream: DataSource.Factory,
    ): CacheDataSource.Factory =
        CacheDataSource.Factory()
            .setCache(cache)
            .setCacheWriteDataSinkFactory(null)
            .setUpstreamDataSourceFactory(upstream)
            .setCacheReadDataSourceFactory(fallbackUpstream)
            .setFlags(1)

    /**
     * Each call starts a new 6-thread pool and records it so release2 can shut it down.
     */
    private fun createExecutor(builder: CacheDataSource.Factory): DownloaderFactory =
        DefaultDownloaderFactory(
            builder,
            Executors.newFixedThreadPool(6).also { executorServiceInstance = it },
        )

    private fun buildDownloadManager(
        context: Context,
        downloadIndex: WritableDownloadIndex,
        executor: DownloaderFactory,
        cacheEventListener: DownloadNotificationListener,
        downloadListener: DownloadListenerManager,
    ): DownloadManager =
        DownloadManager(
            context,
            downloadIndex,
            executor,
        ).apply {
            addListener(cacheEventListener)
            addListener(downloadListener)
        }

    private fun createControllerImpl(
        context: Context,
        downloadManager: DownloadManager,
    ): app.di.DownloadManager = DefaultDownloadManager(context, downloadManager)

    /**
     * Synchronized on this factory, the same monitor as release2. If another SimpleCache still
     * holds the folder lock, the lock is cleared first; NoOpCacheEvictor never evicts, so cached
     * downloads stay until removed.
     */
    @Synchronized
    private fun createSimpleCache(
        cacheDir: File,
        databaseProvider: DatabaseProvider,
    ): Cache {
        if (SimpleCache.isCacheFolderLocked(cacheDir)) {
            unlockCacheFolder(cacheDir)
            Logger.d("SimpleCache.isCacheFolderLocked was true, possibly need a deeper investigation because for unlocking we use reflection.")
        }

        return SimpleCache(
            cacheDir,
            NoOpCacheEvictor(),
            databaseProvider,
        )
    }

    /**
     * unlockFolder is static, hence the null receiver; a failure is only logged, and
     * createSimpleCache still goes on to construct the cache.
     */
    private fun unlockCacheFolder(cacheDir: File) {
        try {
            val unlockFolder = SimpleCache::class.java.getDeclaredMethod("unlockFolder", File::class.java)
            unlockFolder.isAccessible = true
            unlockFolder.invoke(null, cacheDir)
        } catch (e: Exception) {
            Logger.f(e, "Possibly ExoPlayer lib was updated and now SimpleCache.unlockFolder " + "logic is changed. Reflection should be updated")
        }
    }

    /**
     * The service is stopped and the manager released before its thread pool is shut down, the
     * service's manager helpers are cleared, and the cache is released last, once nothing writes
     * to it.
     */
    @Synchronized
    fun release2() {
        context.stopService(Intent(context, DefaultDownloadService::class.java))
        downloadManager.release()
        executorServiceInstance?.shutdown()
        executorServiceInstance = null
        DownloadService.clearDownloadManagerHelpers()

        cache.release()

        cacheInstance = null
        controllerInstance = null
        downloadManagerInstance = null
        upstreamFactoryInstance = null
    }

    companion object {
        /**
         * 10 * 1024 = 10,240 bytes, the array each encrypted cache sink receives.
         */
        const val BUFFER_SIZE = 10 * 1024
    }
}
