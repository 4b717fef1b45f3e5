package app.di8

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import du.f_2
import player.widget.DefaultPlaybackWidgetUpdater
import player.widget.PlaybackWidgetUpdater

@Module
@InstallIn(mr.a_2::class)
object ServiceModule {

    /**
     * No scope annotation, so each injection of this qualified binding builds a new
     * DefaultPlaybackWidgetUpdater.
     */
    @Provides
    @f_2
    fun provideCollectionImpressionStrategyManager(@jr.b_2 context: Context): PlaybackWidgetUpdater =
        DefaultPlaybackWidgetUpdater(context)
}
