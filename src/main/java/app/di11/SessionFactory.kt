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
import du.f_2
import gj0.b0_2
import rl0.x_2
import tl0.a_2
import tq.h_2
import tq.i_2
import vq.e_2

/**
 * Every method starts a fresh chain from x_2.b_2(). The sessions differ only in their method and
 * parameter annotations, plus an extra .a(...) step in two of them.
 */
@h_2
@e_2(mr.a_2::class)
object SessionFactory {
    /**
     * Marked TokenRequired rather than SessionScoped, unlike the other Regular grant session
     * below.
     */
    @i_2
    @TokenRequired
    @f_2
    fun createRegularSession(
        @AuthFlow(AuthFlow.GrantType.Regular) client: b0_2,
        @Retryable baseUrl: String
    ): x_2 {
        return x_2.b_2()
            .j(client)
            .b(a_2.f())
            .d(baseUrl)
            .f()
    }

    @i_2
    @SessionScoped(SessionScoped.SessionType.AuthorizationSession)
    @f_2
    fun createAuthorizationSession(
        @AuthFlow(AuthFlow.GrantType.Authorization) client: b0_2,
        @Retryable baseUrl: String
    ): x_2 {
        return x_2.b_2()
            .j(client)
            .b(a_2.f())
            .d(baseUrl)
            .f()
    }

    @i_2
    @SessionScoped(SessionScoped.SessionType.AuthorizedCatalogSession)
    @f_2
    fun createAuthorizedCatalogSession(
        @AuthFlow(AuthFlow.GrantType.Authorization) client: b0_2,
        @Timed baseUrl: String
    ): x_2 {
        return x_2.b_2()
            .b(a_2.f())
            .j(client)
            .d(baseUrl)
            .f()
    }

    @i_2
    @SessionScoped(SessionScoped.SessionType.RegularCatalogSession)
    @f_2
    fun createRegularCatalogSession(
        @AuthFlow(AuthFlow.GrantType.Regular) client: b0_2,
        @Metered baseUrl: String
    ): x_2 {
        return x_2.b_2()
            .b(a_2.f())
            .j(client)
            .d(baseUrl)
            .f()
    }

    /**
     * This is the only session on the ClientCredentials grant. It carries SecureEndpoint instead
     * of a SessionScoped type.
     */
    @i_2
    @SecureEndpoint
    @f_2
    fun createClientCredentialsSession(
        @AuthFlow(AuthFlow.GrantType.ClientCredentials) client: b0_2,
        @Retryable baseUrl: String
    ): x_2 {
        return x_2.b_2()
            .j(client)
            .b(a_2.f())
            .d(baseUrl)
            .f()
    }

    @i_2
    @SessionScoped(SessionScoped.SessionType.FollowArtistServiceSession)
    @f_2
    fun createFollowArtistServiceSession(
        @AuthFlow(AuthFlow.GrantType.Authorization) client: b0_2,
        @Pooled baseUrl: String
    ): x_2 {
        // This is one of only two sessions that add ResponseCallAdapterFactory. The Stash session
        // does the same.
        return x_2.b_2()
            .a(ResponseCallAdapterFactory())
            .b(a_2.f())
            .j(client)
            .d(baseUrl)
            .f()
    }

    /**
     * Uses the same Regular grant as createRegularSession, but is told apart by the RegularSession
     * scope and a Sensitive base URL.
     */
    @i_2
    @SessionScoped(SessionScoped.SessionType.RegularSession)
    @f_2
    fun createRegularUserSession(
        @AuthFlow(AuthFlow.GrantType.Regular) client: b0_2,
        @Sensitive baseUrl: String
    ): x_2 {
        return x_2.b_2()
            .b(a_2.f())
            .j(client)
            .d(baseUrl)
            .f()
    }

    @i_2
    @SessionScoped(SessionScoped.SessionType.ResourceSession)
    @f_2
    fun createResourceSession(
        @AuthFlow(AuthFlow.GrantType.Authorization) client: b0_2,
        @Sensitive baseUrl: String
    ): x_2 {
        return x_2.b_2()
            .b(a_2.f())
            .j(client)
            .d(baseUrl)
            .f()
    }

    @i_2
    @SessionScoped(SessionScoped.SessionType.SiriusServiceSession)
    @f_2
    fun createSiriusServiceSession(
        @AuthFlow(AuthFlow.GrantType.Authorization) client: b0_2,
        @Batched baseUrl: String
    ): x_2 {
        return x_2.b_2()
            .b(a_2.f())
            .j(client)
            .d(baseUrl)
            .f()
    }

    @i_2
    @SessionScoped(SessionScoped.SessionType.StashServiceSession)
    @f_2
    fun createStashServiceSession(
        @AuthFlow(AuthFlow.GrantType.Authorization) client: b0_2,
        @Pooled baseUrl: String
    ): x_2 {
        // Mirrors the follow-artist chain, including the ResponseCallAdapterFactory step.
        return x_2.b_2()
            .a(ResponseCallAdapterFactory())
            .b(a_2.f())
            .j(client)
            .d(baseUrl)
            .f()
    }

    @i_2
    @SessionScoped(SessionScoped.SessionType.SubscriptionServiceSession)
    @f_2
    fun createSubscriptionServiceSession(
        @AuthFlow(AuthFlow.GrantType.Authorization) client: b0_2,
        @Traced baseUrl: String
    ): x_2 {
        return x_2.b_2()
            .b(a_2.f())
            .j(client)
            .d(baseUrl)
            .f()
    }
}
