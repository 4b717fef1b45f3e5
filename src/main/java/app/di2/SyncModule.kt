/*
 * Collects every MediaItemPreparer contributed with @IntoSet, here StreamLinkPreparer and
 * UuidPreparer, into one singleton CompositeMediaItemPreparer, which CastRestoreManager receives.
 */
package app.di2

import preparer.CompositeMediaItemPreparer
import preparer.MediaItemPreparer
import preparer.StreamLinkPreparer
import preparer.UuidPreparer
import streaming.MediaUriResolver
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal object SyncModule {

  @Singleton
  @Provides
  fun provideSyncSet(
    sync: Set<@JvmSuppressWildcards MediaItemPreparer>
  ): CompositeMediaItemPreparer {
    return CompositeMediaItemPreparer(sync)
  }

  @IntoSet
  @Singleton
  @Provides
  fun bindSyncTask(mediaUriResolver: MediaUriResolver): MediaItemPreparer {
    return StreamLinkPreparer(mediaUriResolver)
  }

  @IntoSet
  @Singleton
  @Provides
  fun provideSyncNoop(): MediaItemPreparer {
    // UuidPreparer is a Kotlin object, so this returns that single existing instance rather than
    // constructing a new one.
    return UuidPreparer
  }
}
