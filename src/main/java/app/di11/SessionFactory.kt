/*
 * Builds the application's Retrofit instances from an injected OkHttpClient and base-URL String so
 * that each API interface can be created against the matching client and host. Dagger resolves
 * each parameter by its type plus annotation, calls the method once, and keeps the result for the
 * app's lifetime because of @Singleton in SingletonComponent. All eleven methods return the same
 * Retrofit type, so consumers can tell them apart only by the method-level annotation. Each of
 * those annotations must stay unique, or Dagger reports a duplicate binding.
 */
package app.di11

import app.auth.AuthFlow
import app.auth.Batched
import app.auth.Metered
import app.auth.Pooled
import app.auth.Retryable
import app.auth.Sensitive
import app.auth.SessionScoped
import app.auth.Timed
import app.auth.Traced
import app.auth.annotation.SecureEndpoint
import app.auth.annotation.TokenRequired
import app.network.adapter.ResponseCallAdapterFactory
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn

/**
 * Every method starts a fresh chain from Retrofit.Builder(). The sessions differ only in their method and
 * parameter annotations, plus an extra addCallAdapterFactory(...) step in two of them.
 */
@Module
@InstallIn(dagger.hilt.components.SingletonComponent::class)
object SessionFactory {
    @Provides
    @TokenRequired
    @Singleton
    fun createRegularSession(
        @AuthFlow(AuthFlow.GrantType.Regular) client: OkHttpClient,
        @Retryable baseUrl: String
    ): Retrofit {
        // baseUrl(String) rejects a malformed URL with IllegalArgumentException and build() throws
        // if no base URL was set, so a bad injected String fails when this binding is first
        // requested, not at the first network call.
        return Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
    }

    /**
     * Differs from createRegularSession only in taking the Authorization-flow client; the
     * SessionScoped value is all that keeps it apart from the other Authorization-flow sessions.
     */
    @Provides
    @SessionScoped(SessionScoped.SessionType.AuthorizationSession)
    @Singleton
    fun createAuthorizationSession(
        @AuthFlow(AuthFlow.GrantType.Authorization) client: OkHttpClient,
        @Retryable baseUrl: String
    ): Retrofit {
        // Call order among client(), addConverterFactory() and baseUrl() does not change the built
        // Retrofit; only the order within converter or call adapter factories matters.
        return Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
    }

    @Provides
    @SessionScoped(SessionScoped.SessionType.AuthorizedCatalogSession)
    @Singleton
    fun createAuthorizedCatalogSession(
        @AuthFlow(AuthFlow.GrantType.Authorization) client: OkHttpClient,
        @Timed baseUrl: String
    ): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .baseUrl(baseUrl)
            .build()
    }

    @Provides
    @SessionScoped(SessionScoped.SessionType.RegularCatalogSession)
    @Singleton
    fun createRegularCatalogSession(
        @AuthFlow(AuthFlow.GrantType.Regular) client: OkHttpClient,
        @Metered baseUrl: String
    ): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .baseUrl(baseUrl)
            .build()
    }

    @Provides
    @SecureEndpoint
    @Singleton
    fun createClientCredentialsSession(
        @AuthFlow(AuthFlow.GrantType.ClientCredentials) client: OkHttpClient,
        @Retryable baseUrl: String
    ): Retrofit {
        // GsonConverterFactory.create() makes a new default Gson on each call, so no two sessions
        // share a serializer instance.
        return Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
    }

    @Provides
    @SessionScoped(SessionScoped.SessionType.FollowArtistServiceSession)
    @Singleton
    fun createFollowArtistServiceSession(
        @AuthFlow(AuthFlow.GrantType.Authorization) client: OkHttpClient,
        @Pooled baseUrl: String
    ): Retrofit {
        // Retrofit consults factories added here before its built-in adapters, so service return
        // types that ResponseCallAdapterFactory accepts are adapted by it and all others fall
        // through to the defaults.
        return Retrofit.Builder()
            .addCallAdapterFactory(ResponseCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .baseUrl(baseUrl)
            .build()
    }

    @Provides
    @SessionScoped(SessionScoped.SessionType.RegularSession)
    @Singleton
    fun createRegularUserSession(
        @AuthFlow(AuthFlow.GrantType.Regular) client: OkHttpClient,
        @Sensitive baseUrl: String
    ): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .baseUrl(baseUrl)
            .build()
    }

    @Provides
    @SessionScoped(SessionScoped.SessionType.ResourceSession)
    @Singleton
    fun createResourceSession(
        @AuthFlow(AuthFlow.GrantType.Authorization) client: OkHttpClient,
        @Sensitive baseUrl: String
    ): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .baseUrl(baseUrl)
            .build()
    }

    @Provides
    @SessionScoped(SessionScoped.SessionType.SiriusServiceSession)
    @Singleton
    fun createSiriusServiceSession(
        @AuthFlow(AuthFlow.GrantType.Authorization) client: OkHttpClient,
        @Batched baseUrl: String
    ): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .baseUrl(baseUrl)
            .build()
    }

    @Provides
    @SessionScoped(SessionScoped.SessionType.StashServiceSession)
    @Singleton
    fun createStashServiceSession(
        @AuthFlow(AuthFlow.GrantType.Authorization) client: OkHttpClient,
        @Pooled baseUrl: String
    ): Retrofit {
        // Without this factory, service methods whose return types only it can adapt make Retrofit
        // throw when the interface method is first used.
        return Retrofit.Builder()
            .addCallAdapterFactory(ResponseCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .baseUrl(baseUrl)
            .build()
    }

    @Provides
    @SessionScoped(SessionScoped.SessionType.SubscriptionServiceSession)
    @Singleton
    fun createSubscriptionServiceSession(
        @AuthFlow(AuthFlow.GrantType.Authorization) client: OkHttpClient,
        @Traced baseUrl: String
    ): Retrofit {
        // Gson is the only converter, so every body type in interfaces built from this Retrofit
        // must be one Gson can read and write.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .baseUrl(baseUrl)
            .build()
    }
}
