package app.di7

import api.legacy.ApiConstants
import app.auth.Batched
import app.auth.Pooled
import app.auth.Sensitive
import app.config5.ServerConfigHolder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hosts of the stash (library, playlists, followed artists), the SiriusXM catalog and the legacy
 * resource API.
 */
@Module
@InstallIn(SingletonComponent::class)
object ServiceUrlModule {

    @Provides
    @Pooled
    fun stashServiceUrl(): String = "https://stash.musicservice.example/"

    @Provides
    @Batched
    fun teldaViaServiceUrl(provider: ServerConfigHolder): String = provider.serverConfig.catalogUrl

    @Provides
    @Sensitive
    fun resourceServiceUrl(): String = ApiConstants.BASE_URL + "/"
}
