/*
 * Creates one app-wide coroutine scope, qualified as PlaybackScope, for playback work.
 */
package app.di.factories

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object CoroutineScopeModule {
    
    @Singleton
    @PlaybackScope
    @Provides
    fun provideAppCoroutineScope(): CoroutineScope {
        // The SupervisorJob keeps one failed child from cancelling its siblings, and the work runs
        // on the Default dispatcher.
        return CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }
}
