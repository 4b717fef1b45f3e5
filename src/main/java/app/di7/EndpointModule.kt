/*
 * Builds the app's Retrofit clients and the API interfaces created from them. Every Retrofit
 * starts from an unscoped builder carrying the Legacy AuthFlow OkHttpClient, the call adapter made
 * with the ConnectivityMonitor and the JSON converter; each named Retrofit then only sets its base
 * URL. Named tags pair each Retrofit with the API provider that consumes it.
 */
package app.di7

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import okhttp3.OkHttpClient
import javax.inject.Named
import javax.inject.Singleton
import adapters.CallAdapters
import app.util4.ConnectivityMonitor
import converters.JsonConverterFactory
import api.CatalogApi
import api.FeedApi
import api.FormApi
import api.UserApi
import app.auth.AuthFlow
import app.config5.ServerConfigHolder

@Module
@InstallIn(SingletonComponent::class)
object EndpointModule {

    /**
     * Qualifier names; the tag on a Retrofit provider and on its consumer must match exactly, or
     * Dagger fails at compile time with a missing binding.
     */
    private const val DEFAULT_TAG = "DEFAULT"
    private const val SECURE_TAG = "SECURE"
    private const val STASH_TAG = "STASH"
    private const val NUGS_TV_TAG = "NUGS_TV"
    private const val MARKETING_CLOUD_TAG = "MARKETING_CLOUD"

    private const val BASE_URL = "https://api.media.example"

    /**
     * Unscoped, so each Retrofit provider below receives its own new builder; calling baseUrl on
     * one therefore cannot leak into another.
     */
    @Provides
    fun provideRetrofitBuilder(
        connectivityMonitor: ConnectivityMonitor,
        @AuthFlow(AuthFlow.GrantType.Legacy) plainClient: OkHttpClient
    ): Retrofit.Builder {
        return Retrofit.Builder()
            .client(plainClient)
            .addCallAdapterFactory(CallAdapters.create(connectivityMonitor))
            .addConverterFactory(JsonConverterFactory())
    }

    /**
     * baseUrl is read once, when this singleton is first built; the Retrofit keeps that URL
     * afterwards.
     */
    @Provides
    @Singleton
    @Named(DEFAULT_TAG)
    fun provideDefaultRetrofit(builder: Retrofit.Builder, config: ServerConfigHolder): Retrofit {
        return builder
            .baseUrl(config.serverConfig.baseUrl)
            .build()
    }

    @Provides
    @Singleton
    @Named(SECURE_TAG)
    fun provideSecureRetrofit(builder: Retrofit.Builder, config: ServerConfigHolder): Retrofit {
        // Reads the same serverConfig base URL as the DEFAULT Retrofit, but is a separate instance
        // under its own name.
        return builder
            .baseUrl(config.serverConfig.baseUrl)
            .build()
    }

    @Provides
    @Singleton
    @Named(STASH_TAG)
    fun provideStashRetrofit(builder: Retrofit.Builder): Retrofit {
        return builder
            .baseUrl(BASE_URL)
            .build()
    }

    /**
     * UserApi comes from the STASH Retrofit, the only one using BASE_URL; Retrofit.create returns
     * a generated implementation of the interface whose calls go through that client.
     */
    @Provides
    @Singleton
    fun provideStashApi(@Named(STASH_TAG) retrofit: Retrofit): UserApi {
        return retrofit.create(UserApi::class.java)
    }

    @Provides
    @Singleton
    fun provideDefaultApi(@Named(DEFAULT_TAG) retrofit: Retrofit): CatalogApi {
        return retrofit.create(CatalogApi::class.java)
    }

    @Provides
    @Singleton
    @Named(NUGS_TV_TAG)
    fun provideNugsTvRetrofit(builder: Retrofit.Builder): Retrofit {
        return builder
            .baseUrl("https://content.jwplatform.com")
            .build()
    }

    @Provides
    @Singleton
    fun provideNugsTvApi(@Named(NUGS_TV_TAG) retrofit: Retrofit): FeedApi {
        return retrofit.create(FeedApi::class.java)
    }

    @Provides
    @Singleton
    @Named(MARKETING_CLOUD_TAG)
    fun provideMarketingRetrofit(builder: Retrofit.Builder): Retrofit {
        return builder
            .baseUrl("https://YOUR_MARKETING_CLOUD_TENANT_ID.pub.sfmc-content.com")
            .build()
    }

    @Provides
    @Singleton
    fun provideMarketingApi(@Named(MARKETING_CLOUD_TAG) retrofit: Retrofit): FormApi {
        return retrofit.create(FormApi::class.java)
    }

}
