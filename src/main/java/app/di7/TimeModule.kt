package app.di7

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object TimeModule {

    /**
     * One app-wide BottomTabConfig backed by DefaultBottomTabConfig.
     */
    @Singleton
    @Provides
    fun provideTimeProvider(): app.navigation.tabs.BottomTabConfig = tabs.DefaultBottomTabConfig()
}
