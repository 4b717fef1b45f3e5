package app.di7

import app.download.Owner
import app.freetrial.FreeTrialProposal
import app.preferences.UserPreferences
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import renmefen.RenmeFenProvider

@Module
@InstallIn(SingletonComponent::class)
object TimeModule {

    /**
     * One app-wide tab configuration, the bottom navigation's.
     */
    @Singleton
    @Provides
    fun provideTimeProvider(): app.navigation.tabs.TabConfig = app.navigation.tabs.BottomTabConfig()

    /**
     * The free-trial offer and the way back to sign-in; neither input is built before it is used.
     */
    @Singleton
    @Provides
    fun provideOwner(renmeFenProvider: Lazy<RenmeFenProvider>, userStorage: Lazy<UserPreferences>): Owner =
        FreeTrialProposal(renmeFenProvider, userStorage)
}
