/*
 * Hilt module that binds PlaybackWidgetUpdater to a DefaultPlaybackWidgetUpdater built from the
 * application context.
 */
package app.di8

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import javax.inject.Singleton
import player.widget.DefaultPlaybackWidgetUpdater
import player.widget.PlaybackWidgetUpdater

@Module
@InstallIn(dagger.hilt.components.SingletonComponent::class)
object ServiceModule {

    /**
     * Singleton scope gives every injection point the same instance, and the application context
     * outlives any single activity.
     */
    @Provides
    @Singleton
    fun provideCollectionImpressionStrategyManager(@dagger.hilt.android.qualifiers.ApplicationContext context: Context): PlaybackWidgetUpdater =
        DefaultPlaybackWidgetUpdater(context)
}
