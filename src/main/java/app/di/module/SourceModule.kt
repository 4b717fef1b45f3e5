/*
 * Contributes the automotive browse categories. Each @IntoSet provider adds one CategoryRepository
 * loader to the service-scoped Set<CategoryRepository> that AudioPlayerModule hands to
 * DefaultOrganizer. Each loader is constructed from a single source, or two or three, such as
 * ContainerApi, WhitelistRepository, UserDataApi or other services. Only provideSourceSet
 * contributes nothing to the set; it provides SuggestionsLoader on its own. Adding a category
 * means adding one more @IntoSet provider returning CategoryRepository.
 */
package app.di.module

import android.content.Context
import api.library.LibraryService
import app.api2.ContainerApi
import calendar.CalendarRepository
import app.britenia.api.BriteNiaService
import media.MediaService
import app.recentlyplayed.data.RecentlyPlayedRepository
import app.stash.StashService
import subscription.SubscriptionProvider
import automotive.CategoryRepository
import automotive2.SuggestionsLoader
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ServiceScoped
import dagger.multibindings.IntoSet
import pass.service.PassService
import recommendation.repository.RecommendationRepositoryImpl
import whitelist.WhitelistRepository

@Module
@InstallIn(ServiceComponent::class)
object SourceModule {

    /**
     * ContainerApi also feeds AllArtistsLoader, WeeklyArchivesLoader and YearLoader, so all four
     * loaders share the single instance Dagger injects.
     */
    @IntoSet
    @Provides
    @ServiceScoped
    fun provideSourceA(
        containerApi: ContainerApi
    ): CategoryRepository = app.automotive.search.AlbumsLoader(containerApi)

    /**
     * This loader combines subscription state with the whitelist and ContainerApi.
     */
    @IntoSet
    @Provides
    @ServiceScoped
    fun provideSourceB(
        subscriptionProvider: SubscriptionProvider,
        whiteListRepository: WhitelistRepository,
        containerApi: ContainerApi
    ): CategoryRepository = app.automotive.search.AllArtistsLoader(subscriptionProvider, whiteListRepository, containerApi)

    @IntoSet
    @Provides
    @ServiceScoped
    fun provideSourceC(
        @ApplicationContext context: Context,
        calendarRepository: CalendarRepository
    ): CategoryRepository = app.automotive.search.ArtistLoader(context, calendarRepository)

    /**
     * The available-to-you and TeldaVia artist loaders both read from WhitelistRepository.
     */
    @IntoSet
    @Provides
    @ServiceScoped
    fun provideSourceD(
        whitelistRepository: WhitelistRepository
    ): CategoryRepository = app.automotive.home.AvailableToYouLoader(whitelistRepository)

    /**
     * Reads the same RecentlyPlayedRepository that provideSourceSet gives to SuggestionsLoader.
     */
    @IntoSet
    @Provides
    @ServiceScoped
    fun provideSourceE(
        recentlyPlayedRepository: RecentlyPlayedRepository
    ): CategoryRepository = app.automotive.home.ContinueListeningLoader(recentlyPlayedRepository)

    @IntoSet
    @Provides
    @ServiceScoped
    fun provideSourceF(
        libraryService: LibraryService
    ): CategoryRepository = app.automotive.library.FavoriteReleasesLoader(libraryService)

    @IntoSet
    @Provides
    @ServiceScoped
    fun provideSourceG(passService: PassService): CategoryRepository = app.automotive.home.MostPopularLoader(passService)

    @IntoSet
    @Provides
    @ServiceScoped
    fun provideSourceH(
        briteNiaService: BriteNiaService
    ): CategoryRepository = app.automotive.home.NewFromFavoritesLoader(briteNiaService)

    /**
     * UserDataApi also backs PlaylistsLoader below, so offline and regular playlists come from one
     * API instance.
     */
    @IntoSet
    @Provides
    @ServiceScoped
    fun provideSourceI(
        userDataApi: app.api2.UserDataApi
    ): CategoryRepository = app.automotive.library.OfflinePlaylistsLoader(userDataApi)

    /**
     * Uses the same ShowRepository type that AudioPlayerModule passes to MediaLoader.
     */
    @IntoSet
    @Provides
    @ServiceScoped
    fun provideSourceJ(
        showRepository: app.di.factory.ShowRepository
    ): CategoryRepository = app.automotive.library.OfflineReleasesLoader(showRepository)

    @IntoSet
    @Provides
    @ServiceScoped
    fun provideSourceK(userDataApi: app.api2.UserDataApi): CategoryRepository =
        app.automotive.library.PlaylistsLoader(userDataApi)

    @IntoSet
    @Provides
    @ServiceScoped
    fun provideSourceL(
        stashService: StashService
    ): CategoryRepository = app.automotive.library.PurchasedLoader(stashService)

    /**
     * The parameter is named repository but is typed as MediaService.
     */
    @IntoSet
    @Provides
    @ServiceScoped
    fun provideSourceM(repository: MediaService): CategoryRepository =
        app.automotive.home.RecentlyAddedLoader(repository)

    /**
     * This takes the concrete RecommendationRepositoryImpl type, so Dagger must be able to provide
     * that class itself.
     */
    @IntoSet
    @Provides
    @ServiceScoped
    fun provideSourceN(
        repository: RecommendationRepositoryImpl
    ): CategoryRepository = app.automotive.home.RecommendedShowsLoader(repository)

    @IntoSet
    @Provides
    @ServiceScoped
    fun provideSourceO(
        whitelistRepository: WhitelistRepository
    ): CategoryRepository = app.automotive.search.TeldaViaArtistLoader(whitelistRepository)

    @Provides
    @ServiceScoped
    fun provideSourceSet(repository: RecentlyPlayedRepository): SuggestionsLoader = SuggestionsLoader(repository)

    @IntoSet
    @Provides
    @ServiceScoped
    fun provideSourceQ(containerApi: ContainerApi): CategoryRepository = app.automotive.home.WeeklyArchivesLoader(containerApi)

    /**
     * YearLoader is the fourth loader built on ContainerApi.
     */
    @IntoSet
    @Provides
    @ServiceScoped
    fun provideSourceR(
        containerApi: ContainerApi
    ): CategoryRepository = app.automotive.search.YearLoader(containerApi)
}
