/*
 * Creates one app-wide LiveMetadataManager from the playback listener, the metadata provider and
 * the queue manager. That same instance is also exposed under the MetadataManager type.
 */
package app.di2

import app.playback.queue3.QueueManager
import app.playback2.CompositePlaybackListener
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import metadata.live.LiveMetadataManager
import metadata.live.MetadataManager
import metadata.live.MetadataProvider

@Module
@InstallIn(dagger.hilt.components.SingletonComponent::class)
object MetadataModule {

    @Provides
    @javax.inject.Singleton
    fun providePlaybackController(
        compositePlaybackListener: CompositePlaybackListener,
        metadataProvider: MetadataProvider,
        queueManager: QueueManager,
    ): LiveMetadataManager {
        // The composite listener fills the store role and the queue manager fills the notifier
        // role.
        return LiveMetadataManager(
            store = compositePlaybackListener,
            provider = metadataProvider,
            notifier = queueManager
        )
    }

    @Provides
    @javax.inject.Singleton
    fun bindPlaybackController(liveMetadataManager: LiveMetadataManager): MetadataManager {
        // Returns the singleton above, so both types share one instance and its state.
        return liveMetadataManager
    }

}
