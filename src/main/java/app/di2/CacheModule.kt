/*
 * Sets up a disk cache for manifests under the app's cache directory. provideManifestDir names the
 * folder, and provideManifestCache wraps it in a SimpleCache that evicts least-recently-used
 * entries. provideManifestStore hands the same folder to DefaultHlsCacheManager. The
 * @Named(MANIFEST_DIR) qualifier keeps these File and Cache bindings apart from unqualified ones.
 */
package app.di2

import android.content.Context
import app.playback.restore.DefaultHlsCacheManager
import app.playback.restore.HlsCacheManager
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import javax.inject.Named
import javax.inject.Singleton

/*
* CacheModule - Hilt module providing cache-related dependencies.
*
*/
@Module
@InstallIn(SingletonComponent::class)
object CacheModule {

    private const val MANIFEST_DIR_NAME = "manifest"
    /**
     * 5L * 1024 * 1024 = 5,242,880 bytes, given to com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor for the manifest cache.
     */
    private const val CACHE_MAX_BYTES = 5L * 1024 * 1024
    /**
     * MANIFEST_DIR is public so other injection sites can use the same qualifier, and it must stay
     * a compile-time constant to be valid inside annotations.
     */
    const val MANIFEST_DIR = MANIFEST_DIR_NAME

    @Named(MANIFEST_DIR)
    @Singleton
    @Provides
    fun provideManifestCache(
        @Named(MANIFEST_DIR) f: File,
        databaseProvider: com.google.android.exoplayer2.database.DatabaseProvider
    ): Cache {
        // ExoPlayer's SimpleCache locks its folder and throws if a second instance opens the same
        // folder, so @Singleton is what keeps this to one instance.
        return SimpleCache(
            f,
            com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor(CACHE_MAX_BYTES),
            databaseProvider
        )
    }

    /**
     * Resolves to <cacheDir>/manifest. Android may clear cacheDir when storage runs low.
     */
    @Named(MANIFEST_DIR)
    @Singleton
    @Provides
    fun provideManifestDir(@ApplicationContext context: Context): File =
        File(context.cacheDir, MANIFEST_DIR_NAME)

    @Singleton
    @Provides
    fun provideManifestStore(@Named(MANIFEST_DIR) dir: File): HlsCacheManager {
        return DefaultHlsCacheManager(dir)
    }
}
