/*
 * Builds the authentication graph for the app-wide Hilt component. Token storage over a
 * KeyValueStore, a session repository on the token API, and an SSO manager built from the client
 * id, redirect and discovery URIs combine into an AuthorizationSessionManager. OkHttp
 * Authenticator and AuthorizationInterceptor pairs are exposed under OAuthGrant: the authorization
 * pair wraps that manager, and the client-credentials pair wraps a ClientCredentialsManager. Both
 * token APIs share the TokenRequired Retrofit and the AuthScope client id.
 */
package app.auth.module

import android.content.Context
import android.net.Uri
import app.auth.annotation.AuthCallback
import app.auth.annotation.AuthRequired
import app.auth.annotation.AuthScope
import app.auth.annotation.OAuthGrant
import app.auth.annotation.ProtectedResource
import app.auth.annotation.TokenRequired
import app.auth3.AuthTokenStorage
import app.auth3.AuthorizationSessionManager
import app.auth3.SessionCallback
import app.auth3.SessionRepository
import app.oauth.ClientCredentialsApi
import app.oauth.ClientCredentialsService
import app.oauth.TokenApi
import app.storage.KeyValueStore
import dagger.hilt.InstallIn
import dagger.Module
import retrofit2.Retrofit
import okhttp3.Authenticator
import oauth.AuthorizationInterceptor
import oauth.OAuthAuthenticator
import oauth.clientcredentials.ClientCredentialsManager
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import sso.identity.AuthConfig
import sso.identity.SsoAuthorizationManager

@Module
@InstallIn(SingletonComponent::class)
object AuthModule {

    /**
     * This binding has no scope annotation, so Dagger calls it for every injection site, and the
     * authorization Authenticator and interceptor each get their own manager.
     */
    @Provides
    fun provideAuthorizer(
        sessionStore: AuthTokenStorage,
        sessionRepository: SessionRepository,
        ssoManager: SsoAuthorizationManager
    ): AuthorizationSessionManager {
        return AuthorizationSessionManager(sessionStore, sessionRepository, ssoManager)
    }

    /**
     * This token endpoint client for the authorization grant reaches the session manager through
     * SessionRepository.
     */
    @Provides
    fun provideTokenStore(
        @TokenRequired retrofit: Retrofit, @AuthScope clientId: String
    ): app.oauth.AuthenticatorService {
        val api = retrofit.create(TokenApi::class.java)
        return app.oauth.AuthenticatorService(api, clientId)
    }

    /**
     * OAuthGrant keeps this Authenticator apart from the client-credentials one; without it Dagger
     * would see two Authenticator bindings and fail the build.
     */
    @Provides
    @OAuthGrant(OAuthGrant.GrantType.Authorization)
    fun provideAuthorizationClient(authorizationSessionManager: AuthorizationSessionManager): Authenticator {
        return OAuthAuthenticator(authorizationSessionManager)
    }

    @Provides
    @OAuthGrant(OAuthGrant.GrantType.Authorization)
    fun provideAuthorizationService(authorizationSessionManager: AuthorizationSessionManager): AuthorizationInterceptor {
        return AuthorizationInterceptor(authorizationSessionManager)
    }

    @Provides
    @OAuthGrant(OAuthGrant.GrantType.ClientCredentials)
    fun provideClientCredentialsClient(manager: ClientCredentialsManager): Authenticator {
        return OAuthAuthenticator(manager)
    }

    @Provides
    @OAuthGrant(OAuthGrant.GrantType.ClientCredentials)
    fun provideClientCredentialsService(manager: ClientCredentialsManager): AuthorizationInterceptor {
        return AuthorizationInterceptor(manager)
    }

    /**
     * This is unscoped too, so each client-credentials consumer builds its own manager, service
     * and Retrofit proxy.
     */
    @Provides
    fun provideClientCredentials(
        @TokenRequired retrofit: Retrofit, @AuthScope clientId: String
    ): ClientCredentialsManager {
        val api = retrofit.create(ClientCredentialsApi::class.java)
        // The client id comes first here, the reverse of AuthenticatorService's argument order.
        val service = ClientCredentialsService(clientId, api)
        return ClientCredentialsManager(service)
    }

    @Provides
    fun provideAuthServiceConfig(
        @ApplicationContext context: Context,
        config: AuthConfig
    ): SsoAuthorizationManager {
        return SsoAuthorizationManager(context, config)
    }

    /**
     * A null extraParams map is passed through unchanged.
     */
    @Provides
    fun provideAuthConfig(
        @AuthScope clientId: String,
        @AuthCallback redirectUri: String,
        @AuthRequired discoveryUri: String,
        @ProtectedResource extraParams: Map<String, String>?
    ): AuthConfig {
        // Uri.parse does not reject malformed strings, so a bad redirect or discovery value is not
        // caught at injection time.
        return AuthConfig(
            clientId,
            Uri.parse(redirectUri),
            Uri.parse(discoveryUri),
            extraParams
        )
    }

    @Provides
    fun provideTokenProvider(
        authenticatorService: app.oauth.AuthenticatorService,
        sessionCallback: SessionCallback
    ): SessionRepository {
        return SessionRepository(authenticatorService, sessionCallback)
    }

    /**
     * This storage is the one provideAuthorizer receives.
     */
    @Provides
    fun provideSessionStore(keyValueStore: KeyValueStore): AuthTokenStorage {
        return AuthTokenStorage(keyValueStore)
    }
}
