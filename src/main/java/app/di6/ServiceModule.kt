/*
 * Binds two image loaders as application singletons. MediaBitmapLoader is bound directly.
 * ShareImageLoader is bound through its CachedShareImageLoader implementation, so callers depend
 * only on the interface.
 */
package app.di6

import android.content.Context
import app.playback3.MediaBitmapLoader
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import sharing.CachedShareImageLoader
import sharing.ShareImageLoader

/**
 * App-wide image loaders built from the application context.
 */
@Module
@InstallIn(SingletonComponent::class)
object ServiceModule {

    @Singleton
    @Provides
    fun provideNetworkService(@ApplicationContext context: Context): MediaBitmapLoader = MediaBitmapLoader(context)

    /**
     * Changing the implementation here changes every ShareImageLoader injection at once.
     */
    @Singleton
    @Provides
    fun provideStorageService(@ApplicationContext context: Context): ShareImageLoader = CachedShareImageLoader(context)
}
