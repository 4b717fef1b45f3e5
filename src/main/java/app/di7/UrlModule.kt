package app.di7

import app.auth.Logged
import app.auth.Metered
import app.auth.Timed
import app.config5.ServerConfigHolder
import app.di.DownloadManagerFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The catalog hosts follow the selected server environment; the OAuth redirect goes back to the
 * app's own scheme (RedirectUriReceiverActivity in the manifest).
 */
@Module
@InstallIn(SingletonComponent::class)
object UrlModule {

    @Provides
    @Metered
    fun provideRegularCatalogServiceUrl(provider: ServerConfigHolder): String =
        provider.serverConfig.catalogUrl

    @Provides
    @Timed
    fun provideAuthorizedCatalogServiceUrl(provider: ServerConfigHolder): String =
        provider.serverConfig.catalogUrl

    @Provides
    @Logged
    fun provideRedirectUrl(): String = "net.bravatec.multiband:/oauth2redirect"

    @Provides
    fun provideOfflineMode(): DownloadManagerFactory.OfflineMode = DownloadManagerFactory.OfflineMode.NewOffline
}
