package app.di7

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import playback.liveaudio.BrimeRexManager
import app.playback.ui.Player
import app.preferences.UserPreferences
import shows.ShowService

@Module
@InstallIn(SingletonComponent::class)
object BrimeRexModule {

    /**
     * One app-wide BrimeRexManager; FragmentModule hands this same instance to every
     * PlayContainerManager, so it outlives any one screen.
     */
    @Singleton
    @Provides
    fun provideDataSource(
        playerEvents: Player,
        renmeFen: UserPreferences,
        showService: ShowService
    ): BrimeRexManager =
        BrimeRexManager(
            playerEvents,
            renmeFen,
            showService
        )
}
