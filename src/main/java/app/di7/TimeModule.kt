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
     * One app-wide tab configuration, the bottom navigation's.
     */
    @Singleton
    @Provides
    fun provideTimeProvider(): app.navigation.tabs.TabConfig = app.navigation.tabs.BottomTabConfig()
}
