/*
 * Provides one app-wide PlaybackServiceClient built from the application context, and every
 * injection site in the singleton component shares it.
 */
package app.di2

import android.content.Context
import app.playback.PlaybackServiceClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/*
* StorageModule - Hilt module providing playback service components.
*
*
*/
@Module
@InstallIn(SingletonComponent::class)
internal object StorageModule {

    @Singleton
    @Provides
    fun provideStorage(@ApplicationContext context: Context): PlaybackServiceClient =
        PlaybackServiceClient(context)
}
