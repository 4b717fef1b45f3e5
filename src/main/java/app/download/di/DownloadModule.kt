/*
 * Hilt module in the singleton component that assembles the offline download stack, with every
 * provider scoped to one instance. One StandaloneDatabaseProvider backs the DefaultDownloadIndex.
 * The provider and the index then feed provideDownloadController along with the encryption config,
 * storage config, listener manager, notification listener and two DataSource factories told apart
 * by qualifiers. The cipher-read factory wraps plain file reads with the encryption config, while
 * the upstream factory is taken from the graph. A WorkManager scheduler is named by a @Marker
 * string that this module also supplies.
 */
package app.download.di

import android.content.Context
import app.di.DownloadManagerFactory
import app.di.EncryptionConfig
import app.di.StorageConfig
import app.download.listener.DownloadListenerManager
import app.download.listener.DownloadNotificationListener
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.ext.workmanager.WorkManagerScheduler
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.scheduler.Scheduler
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import downloadmanager.notification.DownloadNotificationHelper
import javax.inject.Singleton
import annotations.Labeled
import annotations.Marker

/**
 * Provides the download manager and the pieces it is built from.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object DownloadModule {

    /**
     * Label of the upstream DataSource.Factory injected into provideDownloadController; this
     * module consumes that binding but does not provide it.
     */
    const val UPSTREAM_QUALIFIER = "upstream"
    /**
     * Pairs provideCipherReadFactory with its only consumer, provideDownloadController.
     */
    private const val CIPHER_READ_QUALIFIER = "cipherRead"

    @Provides
    @Singleton
    @Labeled(CIPHER_READ_QUALIFIER)
    fun provideCipherReadFactory(encryptionConfig: EncryptionConfig): DataSource.Factory {
        // Each createDataSource call builds a fresh FileDataSource wrapped by the encryption
        // config rather than reusing one instance.
        return DataSource.Factory { createFileDataSource(encryptionConfig) }
    }

    private fun createFileDataSource(encryptionConfig: EncryptionConfig): DataSource {
        return encryptionConfig.wrapDataSource(FileDataSource())
    }

    @Provides
    @Singleton
    fun provideDatabaseProvider(@ApplicationContext context: Context): DatabaseProvider =
        com.google.android.exoplayer2.database.StandaloneDatabaseProvider(context)

    /**
     * The index is built on the singleton database provider, so download records live in the same
     * database the controller receives.
     */
    @Provides
    @Singleton
    fun provideDownloadManager(databaseProvider: DatabaseProvider): com.google.android.exoplayer2.offline.WritableDownloadIndex =
        DefaultDownloadIndex(databaseProvider)

    /**
     * This single listener manager is passed to the controller as its download listener.
     */
    @Provides
    @Singleton
    fun provideDownloadSerializer(): DownloadListenerManager = DownloadListenerManager()

    @Provides
    @Singleton
    fun provideDownloadController(
        @ApplicationContext context: Context,
        encryptionConfig: EncryptionConfig,
        downloadSerializer: DownloadListenerManager,
        databaseProvider: DatabaseProvider,
        downloadIndex: com.google.android.exoplayer2.offline.WritableDownloadIndex,
        downloadNotificationManager: DownloadNotificationListener,
        storageConfig: StorageConfig,
        @Labeled(UPSTREAM_QUALIFIER) upstreamDataSourceFactory: DataSource.Factory,
        @Labeled(CIPHER_READ_QUALIFIER) cipherReadFactory: DataSource.Factory,
        offlineMode: DownloadManagerFactory.OfflineMode,
    ): DownloadManagerFactory {
        // The cipher-read factory becomes legacyUpstreamFactory, the upstream-labelled factory
        // becomes newOfflineUpstreamFactory, and the notification listener is passed as
        // cacheEventListener.
        return DownloadManagerFactory(
            context = context,
            encryptionConfig = encryptionConfig,
            downloadListener = downloadSerializer,
            databaseProvider = databaseProvider,
            downloadIndex = downloadIndex,
            cacheEventListener = downloadNotificationManager,
            storageConfig = storageConfig,
            legacyUpstreamFactory = cipherReadFactory,
            newOfflineUpstreamFactory = upstreamDataSourceFactory,
            mode = offlineMode,
        )
    }

    @Provides
    @Singleton
    fun provideNotificationHelper(@ApplicationContext context: Context): DownloadNotificationHelper {
        return DownloadNotificationHelper(context, "Download notification")
    }

    @Provides
    @Singleton
    fun provideWorkScheduler(@ApplicationContext context: Context, @Marker workerManagerName: String): Scheduler {
        // The worker name comes from getDownloadWorkerManagerName through the @Marker qualifier.
        return WorkManagerScheduler(context, workerManagerName)
    }

    @Provides
    @Singleton
    fun provideDownloadNotificationManager(
        @ApplicationContext context: Context,
        notificationHelper: DownloadNotificationHelper,
    ): DownloadNotificationListener =
        DownloadNotificationListener(context, notificationHelper, 7654)

    @Provides
    @Singleton
    @Marker
    fun getDownloadWorkerManagerName(): String = "DownloadWorkerManager"

}
