package app.di11

import android.content.Context
import app.auth.AuthFlow
import app.auth.annotation.OAuthGrant
import app.display.DisplayDensity
import app.util5.getUserAgent
import app.util5.ThreadPools
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import interceptor.HttpLogging
import interceptor.JsonHeadersInterceptor
import interceptor.ServerTimeInterceptor
import interceptor.AmpSessionInterceptor
import interceptor.LocalServerInterceptor
import interceptor.UserAgentInterceptor
import oauth.AuthorizationInterceptor
import okhttp3.Authenticator
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import annotation.ApiMarker
import annotation.ScopedMarker
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object HttpClientModule {

    /**
     * Adds the logging interceptor.
     *
     * @param clientBuilder the clientBuilder.
     */
    private fun addDefaultInterceptor(clientBuilder: OkHttpClient.Builder) {
        clientBuilder.addInterceptor(HttpLogging.createInterceptor())
    }

    /**
     * Adds the [ServerTimeInterceptor].
     *
     * @param builder the builder.
     */
    private fun addRetryInterceptor(builder: OkHttpClient.Builder) {
        builder.addInterceptor(ServerTimeInterceptor())
    }

    private fun addHeaderInterceptor(builder: OkHttpClient.Builder, number: String) {
        builder.addInterceptor(UserAgentInterceptor(number))
    }

    /**
     * All four clients use these limits: one minute each to connect, read and write, and one
     * minute for the whole call. The whole-call limit also bounds any authenticator follow-up
     * requests.
     */
    private fun newClientBuilder(dispatcher: Dispatcher): OkHttpClient.Builder {
        val unit = TimeUnit.MINUTES
        // A fresh builder gives each client its own connection pool; only the dispatcher is
        // shared.
        return OkHttpClient.Builder()
            .connectTimeout(1L, unit)
            .readTimeout(1L, unit)
            .writeTimeout(1L, unit)
            .callTimeout(1L, unit)
            .dispatcher(dispatcher)
            // The `stub.server` setting sends every request to the stand-in on this machine.
            .addInterceptor(LocalServerInterceptor())
    }

    /**
     * Provides the authorized client.
     *
     * @param authenticator the authentication authenticator.
     * @param authorizationInterceptor the authentication interceptor.
     * @param dispatcher the dispatcher.
     * @param userAgent the userAgent.
     * @param sessionInterceptor the session interceptor.
     * @return the OkHttpClient.
     */
    @AuthFlow(AuthFlow.GrantType.Authorization)
    @Singleton
    @Provides
    fun provideAuthorizedClient(
        @OAuthGrant(OAuthGrant.GrantType.Authorization) authenticator: Authenticator,
        @OAuthGrant(OAuthGrant.GrantType.Authorization) authorizationInterceptor: AuthorizationInterceptor,
        dispatcher: Dispatcher,
        @ScopedMarker userAgent: String,
        sessionInterceptor: AmpSessionInterceptor,
    ): OkHttpClient {
        // Application interceptors run in the order added. The session interceptor sees each
        // request first, and ServerTimeInterceptor sits closest to the network.
        val clientBuilder = newClientBuilder(dispatcher)
        clientBuilder.addInterceptor(sessionInterceptor)
        addHeaderInterceptor(clientBuilder, userAgent)
        // Added after the session and user-agent interceptors, so it receives the request they
        // produced.
        clientBuilder.addInterceptor(authorizationInterceptor)
        // OkHttp calls the authenticator on a 401 response. A request it returns is sent again
        // within the same call timeout.
        clientBuilder.authenticator(authenticator)
        // Logging comes after the auth interceptor, so logged requests include what the earlier
        // interceptors added.
        addDefaultInterceptor(clientBuilder)
        addRetryInterceptor(clientBuilder)

        return clientBuilder.build()
    }

    /**
     * Provides the client credentials client.
     *
     * @param authenticator the authentication authenticator.
     * @param authorizationInterceptor the authentication interceptor.
     * @param dispatcher the dispatcher.
     * @param userAgent the userAgent.
     * @param sessionInterceptor the session interceptor.
     * @return the OkHttpClient.
     */
    @AuthFlow(AuthFlow.GrantType.ClientCredentials)
    @Singleton
    @Provides
    fun provideClientCredentialsClient(
        @OAuthGrant(OAuthGrant.GrantType.ClientCredentials) authenticator: Authenticator,
        @OAuthGrant(OAuthGrant.GrantType.ClientCredentials) authorizationInterceptor: AuthorizationInterceptor,
        dispatcher: Dispatcher,
        @ScopedMarker userAgent: String,
        sessionInterceptor: AmpSessionInterceptor,
    ): OkHttpClient {
        val clientBuilder = newClientBuilder(dispatcher)
        clientBuilder.addInterceptor(sessionInterceptor)
        addHeaderInterceptor(clientBuilder, userAgent)
        // JSON headers are added only on this client, before the authorization interceptor runs.
        clientBuilder.addInterceptor(JsonHeadersInterceptor())
        clientBuilder.addInterceptor(authorizationInterceptor)
        clientBuilder.authenticator(authenticator)
        addDefaultInterceptor(clientBuilder)
        addRetryInterceptor(clientBuilder)

        return clientBuilder.build()
    }

    /**
     * Provides the regular client.
     *
     * @param dispatcher the dispatcher.
     * @param userAgent the userAgent.
     * @param sessionInterceptor the session interceptor.
     * @return the OkHttpClient.
     */
    @AuthFlow(AuthFlow.GrantType.Regular)
    @Singleton
    @Provides
    fun provideRegularClient(
        dispatcher: Dispatcher,
        @ScopedMarker userAgent: String,
        sessionInterceptor: AmpSessionInterceptor,
    ): OkHttpClient {
        val clientBuilder = newClientBuilder(dispatcher)
        clientBuilder.addInterceptor(sessionInterceptor)
        addHeaderInterceptor(clientBuilder, userAgent)
        addDefaultInterceptor(clientBuilder)
        addRetryInterceptor(clientBuilder)

        return clientBuilder.build()
    }

    /**
     * Provides the legacy OkHttpClient.
     *
     * @param dispatcher the dispatcher.
     * @param userAgent the userAgent.
     * @return the OkHttpClient.
     */
    @AuthFlow(AuthFlow.GrantType.Legacy)
    @Singleton
    @Provides
    fun provideLegacyClient(
        dispatcher: Dispatcher,
        @ScopedMarker userAgent: String,
    ): OkHttpClient {
        // This client has no session or authorization interceptor and no authenticator. Requests
        // pass only through the user-agent, logging and server-time interceptors.
        val clientBuilder = newClientBuilder(dispatcher)
        addHeaderInterceptor(clientBuilder, userAgent)
        addDefaultInterceptor(clientBuilder)
        addRetryInterceptor(clientBuilder)

        return clientBuilder.build()
    }

    /**
     * Provides the dispatcher.
     *
     * @return the dispatcher.
     */
    @Singleton
    @Provides
    fun provideDispatcher(): Dispatcher {
        // One dispatcher on the shared network executor is injected into every client, so all four
        // share its concurrency limits.
        return Dispatcher(
            ThreadPools.networkExecutor,
        )
    }

    /**
     * Provides the user agent.
     *
     * @param appContext the application context.
     * @param user the user.
     * @return the user agent.
     */
    @ScopedMarker
    @Singleton
    @Provides
    fun provideUserAgent(@ApplicationContext appContext: Context, @ApiMarker user: String): String {
        // The user agent includes the screen density bucket. It is read once, because the result
        // is a @Singleton.
        return getUserAgent(
            appContext,
            user,
            DisplayDensity.getDensityBucket(appContext.resources).decimalQualifier,
        )
    }
}
