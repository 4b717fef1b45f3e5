package app.di11

import action.ActionRemoteApi
import action.DefaultActionApi
import api.library.LibraryService
import api.service.ApiService
import api2.ShowsApi
import app.account.AccountService
import app.analytics4.DeviceInfo
import app.artwork.ArtworkService
import app.auth.Audited
import app.auth.Logged
import app.auth.Retryable
import app.auth.Secured
import app.auth.SessionScoped
import app.auth.Throttled
import app.auth.annotation.AuthCallback
import app.auth.annotation.AuthRequired
import app.auth.annotation.AuthScope
import app.auth.annotation.ProtectedResource
import app.auth.annotation.SecureEndpoint
import app.auth.module.AuthModule
import app.auth2.DefaultResetPasswordService
import app.auth2.ResetPasswordApi
import app.auth3.AuthorizationSessionManager
import app.authorization.AuthorizationService
import app.authorization.SessionSource
import app.authorization.TokenSource
import billing.DefaultPurchaseVerifierService
import billing.ReceiptApi
import app.billing.data.ProductSource
import app.billing3.DefaultSubscriptionService
import app.billing3.SubscriptionRepository
import app.billing3.SubscriptionService
import app.britenia.BriteNiaApi
import app.britenia.api.BriteNiaService
import app.followed2.FollowedApi
import app.followed2.DefaultFollowedService
import app.playlists.DefaultPlaylistsService
import app.playlists.PlaylistsApi
import app.recommendation2.DefaultRecommendationService
import app.recommendation2.RecommendationApi
import app.releases.DefaultReleasesService
import app.releases.ReleasesApi
import app.service.CatalogService
import app.session.ActionApi
import app.streamlink.DefaultStreamLinkService
import app.streamlink.StreamLinkApi
import app.user.service.UserApi
import app.user.service.DefaultUserManagementService
import media.MediaService
import calendar.CalendarRepository
import calendar.remote.CalendarApi
import calendar.remote.CalendarClient
import catalog.CatalogApi
import catalog.DefaultLegacyCatalogService
import catalog.recent.RecentReleasesApi
import catalog.recent.RecentReleasesService
import catalog2.ShowCatalogService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import favorite.DefaultFavoriteService
import favorite.FavoriteApi
import followartist.remote.FollowArtistApi
import followartist.remote.FollowArtistService
import zenladex.DefaultZenlaDexService
import zenladex.ImageApi
import interceptor.AmpSessionInterceptor
import rendarel.DefaultRendaRelService
import rendarel.RendaRelApi
import livestream.api.LivestreamService
import livestreams.DefaultLivestreamsService
import livestreams.LivestreamsApi
import mostpopular.MostPopularApi
import playlists.PlaylistApi
import promo.PromoBannersService
import promo.banners.DefaultPromoBannersService
import promo.banners.PromoBannersApi
import radioapi.RadioMetadataApi
import verification.PurchaseVerifier
import recent.played.DefaultRecentlyPlayedService
import recent.played.RecentlyPlayedApi
import recommendation.source.RecommendationSource
import app.register.RegisterService
import registration.DefaultRegisterService
import registration.RegisterApi
import resetpassword.ResetPasswordService
import retrofit2.Retrofit
import shows.ShowService
import teldavia.service.DefaultTeldaViaService
import teldavia.service.TeldaViaApi
import app.stash.StashService
import stash.service.DefaultStashService
import stash.service.StashApi
import video.VideoService
import video.remote.DefaultVideoService
import video.remote.VideoApi
import javax.inject.Singleton

/**
 * Including these modules adds their bindings to every component this module is installed in.
 */
@Module(
    includes = [
        AuthModule::class,
        SessionFactory::class,
        HttpClientModule::class,
    ],
)
@InstallIn(SingletonComponent::class)
object ServiceModule {

    /**
     * Provides the register service.
     *
     * @param retrofit the retrofit.
     * @return the register service.
     */
    @Singleton
    @Provides
    fun provideBrowseService(@SecureEndpoint retrofit: Retrofit): RegisterService {
        // The qualifier on the Retrofit picks its base URL and OkHttp client. Moving a service to
        // another qualifier changes which session and interceptors its calls go through.
        return DefaultRegisterService(retrofit.create(RegisterApi::class.java))
    }

    /**
     * Provides the show catalog service.
     *
     * @param retrofit the retrofit.
     * @return the show catalog service.
     */
    @Singleton
    @Provides
    fun provideLibraryService(@SessionScoped(SessionScoped.SessionType.RegularCatalogSession) retrofit: Retrofit): ShowCatalogService {
        // Consumers depend only on the returned interface, so the implementation or API behind it
        // can change here without touching them.
        return DefaultReleasesService(retrofit.create(ReleasesApi::class.java))
    }

    /**
     * Provides the reset password service.
     *
     * @param retrofit the retrofit.
     * @return the reset password service.
     */
    @Singleton
    @Provides
    fun provideRecommendationService(@SecureEndpoint retrofit: Retrofit): ResetPasswordService {
        return DefaultResetPasswordService(retrofit.create(ResetPasswordApi::class.java))
    }

    /**
     * Provides the recommendation source.
     *
     * @param retrofit the retrofit.
     * @return the recommendation source.
     */
    @Singleton
    @Provides
    fun provideSearchService(@SessionScoped(SessionScoped.SessionType.SiriusServiceSession) retrofit: Retrofit): RecommendationSource {
        return DefaultTeldaViaService(retrofit.create(TeldaViaApi::class.java))
    }

    /**
     * Provides the stash service.
     *
     * @param retrofit the retrofit.
     * @return the stash service.
     */
    @Singleton
    @Provides
    fun provideStashService(@SessionScoped(SessionScoped.SessionType.StashServiceSession) retrofit: Retrofit): StashService {
        // The StashServiceSession Retrofit is shared by this binding, the library service and the
        // playlist API.
        return DefaultStashService(retrofit.create(StashApi::class.java))
    }

    /**
     * Provides the show service.
     *
     * @param retrofit the retrofit.
     * @param tokenSource the session source.
     * @param platformId the platform id.
     * @return the show service.
     */
    @Singleton
    @Provides
    fun provideFavoritesService(
        @SessionScoped(SessionScoped.SessionType.RegularSession) retrofit: Retrofit,
        tokenSource: TokenSource,
        @Throttled platformId: String
    ): ShowService {
        // Retrofit.create returns a proxy that implements the interface. StreamLinkService is
        // given the session source and the @Throttled string alongside it.
        val api: StreamLinkApi = retrofit.create(StreamLinkApi::class.java)
        return DefaultStreamLinkService(
            api,
            tokenSource,
            platformId,
        )
    }

    /**
     * Provides the subscription service
     *
     * @param retrofit the retrofit
     * @return the subscription service
     */
    @Singleton
    @Provides
    fun provideSubscriptionService(
        @SessionScoped(SessionScoped.SessionType.SubscriptionServiceSession) retrofit: Retrofit,
    ): SubscriptionRepository {
        // Subscription calls get their own session-scoped Retrofit, separate from the catalog and
        // stash ones.
        return DefaultSubscriptionService(retrofit.create(SubscriptionService::class.java))
    }

    /**
     * Provides the account service.
     *
     * @param retrofit the retrofit.
     * @return the account service.
     */
    @Singleton
    @Provides
    fun provideAuthorizationService(@SessionScoped(SessionScoped.SessionType.AuthorizationSession) retrofit: Retrofit): AccountService {
        // Account calls and the action API share the AuthorizationSession Retrofit.
        return DefaultUserManagementService(retrofit.create(UserApi::class.java))
    }

    /**
     * Provides the [TokenSource]
     *
     * @param authorizationService the source of the authentication tokens
     * @return the [TokenSource]
     */
    @Singleton
    @Provides
    fun provideSessionProxy(authorizationService: AuthorizationService): TokenSource =
        authorizationService

    /**
     * Provides the session interceptor.
     *
     * @param deviceInfo the device info.
     * @return the session interceptor.
     */
    @Singleton
    @Provides
    fun provideRequestCache(deviceInfo: DeviceInfo): AmpSessionInterceptor {
        // A single interceptor instance, shared by every OkHttp client in HttpClientModule that
        // injects it.
        return AmpSessionInterceptor(deviceInfo)
    }

    /**
     * Provides the calendar repository.
     *
     * @param retrofit the retrofit.
     * @return the calendar repository.
     */
    @Singleton
    @Provides
    fun provideArtistGateway(@SessionScoped(SessionScoped.SessionType.RegularCatalogSession) retrofit: Retrofit): CalendarRepository {
        val calendarApi: CalendarApi = retrofit.create(CalendarApi::class.java)
        // Two wrapping layers: the Retrofit proxy goes into CalendarClient, which goes into the
        // repository.
        return CalendarRepository(CalendarClient(calendarApi))
    }

    /**
     * Provides the authorization service.
     *
     * @param sessionManager the session manager.
     * @return the authorization service.
     */
    @Singleton
    @Provides
    fun provideSessionManager(sessionManager: AuthorizationSessionManager): AuthorizationService {
        // This one instance is also returned for TokenSource and SessionSource, so both see the
        // same session state.
        return AuthorizationService(sessionManager)
    }

    /**
     * Provides the locale.
     *
     * @param locale the locale source.
     * @return the locale.
     */
    @AuthRequired
    @Singleton
    @Provides
    fun provideLocale(@Retryable locale: String): String {
        // Rebinds the @Retryable string under @AuthRequired. The qualifiers must differ, or Dagger
        // would see this provider depending on itself.
        return locale
    }

    /**
     * Provides the content tray api.
     *
     * @param retrofit the retrofit.
     * @return the content tray api.
     */
    @Singleton
    @Provides
    fun provideFollowService(@SessionScoped(SessionScoped.SessionType.RegularCatalogSession) retrofit: Retrofit): BriteNiaApi {
        // The raw Retrofit proxy is bound without a wrapper, so callers invoke the HTTP interface
        // directly.
        return retrofit.create(BriteNiaApi::class.java)
    }

    /**
     * Provides the action api.
     *
     * @param retrofit the retrofit.
     * @return the action api.
     */
    @Singleton
    @Provides
    fun provideSongService(@SessionScoped(SessionScoped.SessionType.AuthorizationSession) retrofit: Retrofit): ActionApi {
        return DefaultActionApi(retrofit.create(ActionRemoteApi::class.java))
    }

    /**
     * Provides the library service.
     *
     * @param retrofit the retrofit.
     * @return the library service.
     */
    @Singleton
    @Provides
    fun providePlaylistService(@SessionScoped(SessionScoped.SessionType.StashServiceSession) retrofit: Retrofit): LibraryService {
        return DefaultFavoriteService(retrofit.create(FavoriteApi::class.java))
    }

    /**
     * Provides the follow artist service.
     *
     * @param retrofit the retrofit.
     * @return the follow artist service.
     */
    @Singleton
    @Provides
    fun provideFollowArtistService(@SessionScoped(SessionScoped.SessionType.FollowArtistServiceSession) retrofit: Retrofit): LivestreamService {
        return FollowArtistService(retrofit.create(FollowArtistApi::class.java))
    }

    /**
     * Provides the content tray service.
     *
     * @param retrofit the authorized catalog retrofit.
     * @return the content tray service.
     */
    @Singleton
    @Provides
    fun provideAuthorizedCatalogService(@SessionScoped(SessionScoped.SessionType.AuthorizedCatalogSession) retrofit: Retrofit): BriteNiaService {
        // Uses the authorized catalog Retrofit, unlike the content tray API, which uses the
        // regular catalog one.
        return DefaultFollowedService(retrofit.create(FollowedApi::class.java))
    }

    /**
     * Provides the artwork service.
     *
     * @param retrofit the catalog retrofit.
     * @return the artwork service.
     */
    @Singleton
    @Provides
    fun provideRadioService(@SessionScoped(SessionScoped.SessionType.RegularCatalogSession) retrofit: Retrofit): ArtworkService {
        // The image API proxy is wrapped twice: first in the image catalog service, then in
        // ArtworkService.
        return ArtworkService(DefaultZenlaDexService(retrofit.create(ImageApi::class.java)))
    }

    /**
     * Provides the api service.
     *
     * @param retrofit the retrofit.
     * @param username the username.
     * @param password the password.
     * @return the api service.
     */
    @Singleton
    @Provides
    fun provideDeviceService(
        @SessionScoped(SessionScoped.SessionType.RegularSession) retrofit: Retrofit,
        @Audited username: String,
        @Throttled password: String,
    ): ApiService {
        // The @Audited and @Throttled strings are handed over as username and password in that
        // order. Swapping the arguments swaps the credentials.
        return DefaultLegacyCatalogService(retrofit.create(CatalogApi::class.java), username, password)
    }

    /**
     * Provides the [SessionSource]
     *
     * @param authorizationService the source of user authorization
     * @return the [SessionSource] used for authentication
     */
    @Singleton
    @Provides
    fun provideSessionSource(authorizationService: AuthorizationService): SessionSource {
        // Returns the @Singleton AuthorizationService itself. The TokenSource binding does the
        // same, so both interfaces share one object.
        return authorizationService
    }

    /**
     * Provides the product source.
     *
     * @param retrofit the retrofit.
     * @param tokenProvider the tokenProvider.
     * @param password the password.
     * @return the product source.
     */
    @Singleton
    @Provides
    fun provideAlbumService(
        @SessionScoped(SessionScoped.SessionType.RegularSession) retrofit: Retrofit,
        tokenProvider: SessionSource,
        @Throttled password: String,
    ): ProductSource {
        return DefaultRendaRelService(retrofit.create(RendaRelApi::class.java), tokenProvider, password)
    }

    /**
     * Provides the livestream service.
     *
     * @param retrofit the retrofit.
     * @return the livestream service.
     */
    @Singleton
    @Provides
    fun provideTrackService(@SessionScoped(SessionScoped.SessionType.RegularCatalogSession) retrofit: Retrofit): livestream.LivestreamService {
        return DefaultLivestreamsService(retrofit.create(LivestreamsApi::class.java))
    }

    /**
     * Provides the most popular api
     *
     * @param retrofit the retrofit
     * @return the most popular api
     */
    @Singleton
    @Provides
    fun provideEndpointConfig(@SessionScoped(SessionScoped.SessionType.RegularCatalogSession) retrofit: Retrofit): MostPopularApi {
        // Like the content tray API, this is bound as the bare Retrofit proxy.
        return retrofit.create(MostPopularApi::class.java)
    }

    /**
     * Provides the base url.
     *
     * @param baseUrl the baseUrl.
     * @return the base url.
     */
    @Singleton
    @Provides
    @AuthScope
    fun provideBaseUrl(@Audited baseUrl: String): String {
        // Rebinds the @Audited string under @AuthScope. The qualifiers must differ, or the
        // provider would depend on itself.
        return baseUrl
    }

    /**
     * Provides the playlist api.
     *
     * @param retrofit the retrofit.
     * @return the playlist api.
     */
    @Singleton
    @Provides
    fun provideLoggingService(@SessionScoped(SessionScoped.SessionType.StashServiceSession) retrofit: Retrofit): PlaylistApi {
        return DefaultPlaylistsService(retrofit.create(PlaylistsApi::class.java))
    }

    /**
     * Provides the promo banners service.
     *
     * @param retrofit the retrofit.
     * @return the promo banners service.
     */
    @Singleton
    @Provides
    fun provideCountryService(
        @SessionScoped(SessionScoped.SessionType.RegularCatalogSession) retrofit: Retrofit,
    ): PromoBannersService {
        return DefaultPromoBannersService(retrofit.create(PromoBannersApi::class.java))
    }

    /**
     * Provides the headers.
     *
     * @param headers the map of headers.
     * @return the headers.
     */
    @ProtectedResource
    @Singleton
    @Provides
    fun provideHeaders(@Secured headers: Map<String, String>?): Map<String, String>? {
        // A null @Secured map is provided as null under @ProtectedResource, so anything injecting
        // it must handle null.
        return headers
    }

    /**
     * Provides the purchase verifier service.
     *
     * @param retrofit the retrofit.
     * @param sessionProvider the session source.
     * @param password the password.
     * @return the purchase verifier service.
     */
    @Singleton
    @Provides
    fun provideUserService(
        @SessionScoped(SessionScoped.SessionType.RegularSession) retrofit: Retrofit,
        sessionProvider: SessionSource,
        @Throttled password: String,
    ): PurchaseVerifier {
        // Receipt verification runs on the regular session Retrofit and also receives the session
        // source and the @Throttled string.
        return DefaultPurchaseVerifierService(retrofit.create(ReceiptApi::class.java), sessionProvider, password)
    }

    /**
     * Provides the video service.
     *
     * @param retrofit the retrofit.
     * @return the video service.
     */
    @Singleton
    @Provides
    fun provideVideoService(@SessionScoped(SessionScoped.SessionType.RegularCatalogSession) retrofit: Retrofit): VideoService {
        return DefaultVideoService(retrofit.create(VideoApi::class.java))
    }

    /**
     * Provides the Artist service.
     *
     * @param retrofit the retrofit.
     * @return the Artist service.
     */
    @Singleton
    @Provides
    fun provideArtistService(@SessionScoped(SessionScoped.SessionType.RegularCatalogSession) retrofit: Retrofit): MediaService {
        return RecentReleasesService(retrofit.create(RecentReleasesApi::class.java))
    }

    /**
     * Provides the catalog service.
     *
     * @param retrofit the retrofit.
     * @return the catalog service.
     */
    @Singleton
    @Provides
    fun provideNotificationService(@SessionScoped(SessionScoped.SessionType.AuthorizedCatalogSession) retrofit: Retrofit): CatalogService {
        // The authorized catalog Retrofit backs this binding, the ShowsApi binding and the content
        // tray service.
        return DefaultRecentlyPlayedService(retrofit.create(RecentlyPlayedApi::class.java))
    }

    /**
     * Provides the recommendation service.
     *
     * @param retrofit the retrofit.
     * @return the recommendation service.
     */
    @Singleton
    @Provides
    fun provideEventService(@SessionScoped(SessionScoped.SessionType.AuthorizedCatalogSession) retrofit: Retrofit): ShowsApi {
        return DefaultRecommendationService(retrofit.create(RecommendationApi::class.java))
    }

    /**
     * Provides the api key.
     *
     * @param apiKey the source of the api key.
     * @return the api key.
     */
    @AuthCallback
    @Singleton
    @Provides
    fun provideApiKey(@Logged apiKey: String): String {
        // Rebinds the @Logged string under @AuthCallback. As with the other passthroughs, distinct
        // qualifiers avoid a binding cycle.
        return apiKey
    }

    /**
     * Provides the live radio's now-playing api; its ApiResult answers need the stash session's
     * call adapter.
     *
     * @param retrofit the retrofit.
     * @return the radio metadata api.
     */
    @Singleton
    @Provides
    fun provideRadioMetadataApi(@SessionScoped(SessionScoped.SessionType.StashServiceSession) retrofit: Retrofit): RadioMetadataApi {
        return retrofit.create(RadioMetadataApi::class.java)
    }
}
