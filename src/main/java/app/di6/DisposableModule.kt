package app.di6

import app.auth3.SessionCallback
import app.core.LogoutHandler
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * A session the server refuses to refresh ends in the app's logout.
 */
@Module
@InstallIn(SingletonComponent::class)
object DisposableModule {

    @Singleton
    @Provides
    fun provideDisposable(appLogoutHandler: LogoutHandler): SessionCallback = object : SessionCallback {
        override fun onSessionReset() {
            appLogoutHandler.logout()
        }
    }
}
