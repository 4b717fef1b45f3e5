/*
 * Provides a single app-wide NotificationConfigurator, implemented by
 * DefaultNotificationConfigurator. It receives the application context, so this singleton holds no
 * activity, together with the shared Player.
 */
package app.di.module

import android.content.Context
import app.cast.NotificationConfigurator
import app.playback.ui.Player
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import playback.DefaultNotificationConfigurator

@InstallIn(SingletonComponent::class)
@Module
object StorageModule {

    @Singleton
    @Provides
    fun provideStorage(
        @ApplicationContext context: Context,
        player: Player
    ): NotificationConfigurator = DefaultNotificationConfigurator(context, player)

}
