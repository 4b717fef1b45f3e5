/*
 * Builds four app-wide preference stores over one KeyValueStore. LastUserIdStore is bound as the
 * KeyProvider, and each store takes both the key-value store and that provider. Dagger therefore
 * builds the provider before any of the four stores.
 */
package app.di6

import app.preferences.BannerPreferences
import app.preferences.DownloadSettingsStorage
import app.preferences.LastUserIdStore
import app.preferences.PlaybackSettings
import app.preferences.UserPreferences
import app.prefs.KeyProvider
import app.storage.KeyValueStore
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The signed-in user's preferences, stored under the last user id.
 */
@Module
@InstallIn(SingletonComponent::class)
object PlaybackModule {

    /**
     * One shared KeyProvider, so every store below receives the same instance.
     */
    @Singleton
    @Provides
    fun providePlaybackSource(storage: KeyValueStore): KeyProvider = LastUserIdStore(storage)

    /**
     * This same UserPreferences singleton is also bound as IdStore in app.di7, and it is passed to
     * LogoutHandler and DeviceIdProvider there.
     */
    @Singleton
    @Provides
    fun provideStateController(storage: KeyValueStore, keyProvider: KeyProvider): UserPreferences =
        UserPreferences(storage, keyProvider)

    /**
     * Also passed to DownloadStorage and LocalPlayListsController by app.di7's ServiceModule.
     */
    @Singleton
    @Provides
    fun providePlaybackController(storage: KeyValueStore, keyProvider: KeyProvider): DownloadSettingsStorage =
        DownloadSettingsStorage(storage, keyProvider)

    @Singleton
    @Provides
    fun provideSeekController(storage: KeyValueStore, keyProvider: KeyProvider): PlaybackSettings =
        PlaybackSettings(storage, keyProvider)

    @Singleton
    @Provides
    fun provideVolumeController(storage: KeyValueStore, keyProvider: KeyProvider): BannerPreferences =
        BannerPreferences(storage, keyProvider)
}
