/*
 * Builds the PagingStrategyFactory by passing fourteen inputs to BrowseModule's
 * provideBrowseFactory. Six are concrete paging strategies that reach the module wrapped as Lazy,
 * so none is built until the module code asks for it. The other eight are strategy factories,
 * fetched eagerly on every get(). The constructor and create() only store providers,
 * provideInstance() makes the module call, and get() joins the two by wrapping or resolving each
 * provider in the fixed order the module method expects.
 */
package ui.paging;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.Lazy;

import app.paging.NewFromFavoritesPagingStrategy;
import app.paging.MostPopularPagingStrategy;
import app.paging.WeeklyArchivesPagingStrategy;
import app.paging.RecentlyAddedPagingStrategy;
import app.paging.WatchVideosPagingStrategy;
import app.paging.Sony360PagingStrategy;
import app.paging.ArtistAlbumsPagingStrategyFactory;
import app.paging.ArtistMostPopularPagingStrategyFactory;
import app.paging.ArtistShowsByYearPagingStrategyFactory;
import app.paging.ArtistMediaPagingStrategyFactory;
import app.paging.ArtistVideosPagingStrategyFactory;
import app.paging.WeeklyArchivesPagingStrategyFactory;
import app.paging.BrowseByYearPagingStrategyFactory;
import app.paging.BrowseBySongPagingStrategyFactory;
import app.paging.PagingStrategyFactory;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class PagingStrategyProvideFactory implements Factory<PagingStrategyFactory> {
  /**
   * First of six providers that get() wraps with DoubleCheck.lazy instead of calling directly, so
   * the strategies they yield are created only on demand.
   */
  private final Provider<Sony360PagingStrategy> sony360PagingStrategyProvider;

  private final Provider<MostPopularPagingStrategy> mostPopularPagingStrategyProvider;

  private final Provider<WeeklyArchivesPagingStrategy> weeklyArchivesPagingStrategyProvider;

  private final Provider<NewFromFavoritesPagingStrategy> newFromFavoritesPagingStrategyProvider;

  private final Provider<RecentlyAddedPagingStrategy> recentlyAddedPagingStrategyProvider;

  /**
   * This provider yields WatchVideosPagingStrategy and fills the sixth Lazy argument of
   * provideInstance.
   */
  private final Provider<WatchVideosPagingStrategy> recentlyAddedVideosPagingStrategyProvider;

  /**
   * First of eight factory providers whose get() runs eagerly each time this class's get() runs,
   * so each of those factories is obtained even if the resulting PagingStrategyFactory never uses
   * it.
   */
  private final Provider<ArtistAlbumsPagingStrategyFactory> artistAlbumsPagingStrategyProvider;

  private final Provider<ArtistShowsByYearPagingStrategyFactory> artistShowsByYearPagingStrategyProvider;

  /**
   * ArtistMostPopularPagingStrategyFactory is injected under an artist-most-popular name; the type
   * decides what arrives.
   */
  private final Provider<ArtistMostPopularPagingStrategyFactory> artistMostPopularPagingStrategyProvider;

  /**
   * Yields ArtistMediaPagingStrategyFactory and fills the tenth argument, the
   * artistRecentlyAddedPagingStrategy parameter of provideInstance.
   */
  private final Provider<ArtistMediaPagingStrategyFactory> artistRecentlyAddedPagingStrategyProvider;

  private final Provider<ArtistVideosPagingStrategyFactory> artistVideosPagingStrategyProvider;

  /**
   * Yields WeeklyArchivesPagingStrategyFactory, a different type from the
   * WeeklyArchivesPagingStrategy held above. It fills the twelfth argument,
   * browseByDatePagingStrategy.
   */
  private final Provider<WeeklyArchivesPagingStrategyFactory> browseByDatePagingStrategyProvider;

  private final Provider<BrowseByYearPagingStrategyFactory> browseByYearPagingStrategyProvider;

  private final Provider<BrowseBySongPagingStrategyFactory> browseBySongPagingStrategyProvider;

  /**
   * Resolves nothing; any failure from a dependency shows up only when get() runs.
   */
  public PagingStrategyProvideFactory(Provider<Sony360PagingStrategy> sony360PagingStrategyProvider,
      Provider<MostPopularPagingStrategy> mostPopularPagingStrategyProvider,
      Provider<WeeklyArchivesPagingStrategy> weeklyArchivesPagingStrategyProvider,
      Provider<NewFromFavoritesPagingStrategy> newFromFavoritesPagingStrategyProvider,
      Provider<RecentlyAddedPagingStrategy> recentlyAddedPagingStrategyProvider,
      Provider<WatchVideosPagingStrategy> recentlyAddedVideosPagingStrategyProvider,
      Provider<ArtistAlbumsPagingStrategyFactory> artistAlbumsPagingStrategyProvider,
      Provider<ArtistShowsByYearPagingStrategyFactory> artistShowsByYearPagingStrategyProvider,
      Provider<ArtistMostPopularPagingStrategyFactory> artistMostPopularPagingStrategyProvider,
      Provider<ArtistMediaPagingStrategyFactory> artistRecentlyAddedPagingStrategyProvider,
      Provider<ArtistVideosPagingStrategyFactory> artistVideosPagingStrategyProvider,
      Provider<WeeklyArchivesPagingStrategyFactory> browseByDatePagingStrategyProvider,
      Provider<BrowseByYearPagingStrategyFactory> browseByYearPagingStrategyProvider,
      Provider<BrowseBySongPagingStrategyFactory> browseBySongPagingStrategyProvider) {
    this.sony360PagingStrategyProvider = sony360PagingStrategyProvider;
    this.mostPopularPagingStrategyProvider = mostPopularPagingStrategyProvider;
    this.weeklyArchivesPagingStrategyProvider = weeklyArchivesPagingStrategyProvider;
    this.newFromFavoritesPagingStrategyProvider = newFromFavoritesPagingStrategyProvider;
    this.recentlyAddedPagingStrategyProvider = recentlyAddedPagingStrategyProvider;
    this.recentlyAddedVideosPagingStrategyProvider = recentlyAddedVideosPagingStrategyProvider;
    this.artistAlbumsPagingStrategyProvider = artistAlbumsPagingStrategyProvider;
    this.artistShowsByYearPagingStrategyProvider = artistShowsByYearPagingStrategyProvider;
    this.artistMostPopularPagingStrategyProvider = artistMostPopularPagingStrategyProvider;
    this.artistRecentlyAddedPagingStrategyProvider = artistRecentlyAddedPagingStrategyProvider;
    this.artistVideosPagingStrategyProvider = artistVideosPagingStrategyProvider;
    this.browseByDatePagingStrategyProvider = browseByDatePagingStrategyProvider;
    this.browseByYearPagingStrategyProvider = browseByYearPagingStrategyProvider;
    this.browseBySongPagingStrategyProvider = browseBySongPagingStrategyProvider;
  }

  @Override
  public PagingStrategyFactory get() {
    // The six lazy slots go through DoubleCheck.lazy, whose get() calls the wrapped provider at
    // most once and then returns the cached value. The eight factory providers are resolved left
    // to right before provideInstance runs, so if any of them throws, no PagingStrategyFactory is
    // built.
    return provideInstance(DoubleCheck.lazy( this.sony360PagingStrategyProvider ), DoubleCheck.lazy( this.mostPopularPagingStrategyProvider ), DoubleCheck.lazy( this.weeklyArchivesPagingStrategyProvider ), DoubleCheck.lazy( this.newFromFavoritesPagingStrategyProvider ), DoubleCheck.lazy( this.recentlyAddedPagingStrategyProvider ), DoubleCheck.lazy( this.recentlyAddedVideosPagingStrategyProvider ), artistAlbumsPagingStrategyProvider.get(), artistShowsByYearPagingStrategyProvider.get(), artistMostPopularPagingStrategyProvider.get(), artistRecentlyAddedPagingStrategyProvider.get(), artistVideosPagingStrategyProvider.get(), browseByDatePagingStrategyProvider.get(), browseByYearPagingStrategyProvider.get(), browseBySongPagingStrategyProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and only forwards them, so both
   * parameter lists must stay in step with provideInstance.
   */
  public static PagingStrategyProvideFactory create(
      Provider<Sony360PagingStrategy> sony360PagingStrategyProvider,
      Provider<MostPopularPagingStrategy> mostPopularPagingStrategyProvider,
      Provider<WeeklyArchivesPagingStrategy> weeklyArchivesPagingStrategyProvider,
      Provider<NewFromFavoritesPagingStrategy> newFromFavoritesPagingStrategyProvider,
      Provider<RecentlyAddedPagingStrategy> recentlyAddedPagingStrategyProvider,
      Provider<WatchVideosPagingStrategy> recentlyAddedVideosPagingStrategyProvider,
      Provider<ArtistAlbumsPagingStrategyFactory> artistAlbumsPagingStrategyProvider,
      Provider<ArtistShowsByYearPagingStrategyFactory> artistShowsByYearPagingStrategyProvider,
      Provider<ArtistMostPopularPagingStrategyFactory> artistMostPopularPagingStrategyProvider,
      Provider<ArtistMediaPagingStrategyFactory> artistRecentlyAddedPagingStrategyProvider,
      Provider<ArtistVideosPagingStrategyFactory> artistVideosPagingStrategyProvider,
      Provider<WeeklyArchivesPagingStrategyFactory> browseByDatePagingStrategyProvider,
      Provider<BrowseByYearPagingStrategyFactory> browseByYearPagingStrategyProvider,
      Provider<BrowseBySongPagingStrategyFactory> browseBySongPagingStrategyProvider) {
    return new PagingStrategyProvideFactory(sony360PagingStrategyProvider, mostPopularPagingStrategyProvider, weeklyArchivesPagingStrategyProvider, newFromFavoritesPagingStrategyProvider, recentlyAddedPagingStrategyProvider, recentlyAddedVideosPagingStrategyProvider, artistAlbumsPagingStrategyProvider, artistShowsByYearPagingStrategyProvider, artistMostPopularPagingStrategyProvider, artistRecentlyAddedPagingStrategyProvider, artistVideosPagingStrategyProvider, browseByDatePagingStrategyProvider, browseByYearPagingStrategyProvider, browseBySongPagingStrategyProvider);
  }

  /**
   * The six Lazy values and eight factories are passed by position to provideBrowseFactory, so
   * their order here must match that module method. Being static, it can be called directly with
   * hand-built arguments.
   */
  public static PagingStrategyFactory provideInstance(
      Lazy<Sony360PagingStrategy> sony360PagingStrategy,
      Lazy<MostPopularPagingStrategy> mostPopularPagingStrategy,
      Lazy<WeeklyArchivesPagingStrategy> weeklyArchivesPagingStrategy,
      Lazy<NewFromFavoritesPagingStrategy> newFromFavoritesPagingStrategy,
      Lazy<RecentlyAddedPagingStrategy> recentlyAddedPagingStrategy,
      Lazy<WatchVideosPagingStrategy> recentlyAddedVideosPagingStrategy,
      ArtistAlbumsPagingStrategyFactory artistAlbumsPagingStrategy,
      ArtistShowsByYearPagingStrategyFactory artistShowsByYearPagingStrategy,
      ArtistMostPopularPagingStrategyFactory artistMostPopularPagingStrategy,
      ArtistMediaPagingStrategyFactory artistRecentlyAddedPagingStrategy,
      ArtistVideosPagingStrategyFactory artistVideosPagingStrategy,
      WeeklyArchivesPagingStrategyFactory browseByDatePagingStrategy,
      BrowseByYearPagingStrategyFactory browseByYearPagingStrategy,
      BrowseBySongPagingStrategyFactory browseBySongPagingStrategy) {
    // Throws if provideBrowseFactory returns null, so callers of get() never receive a null
    // PagingStrategyFactory.
    return Preconditions.checkNotNullFromProvides(BrowseModule.INSTANCE.provideBrowseFactory(sony360PagingStrategy, mostPopularPagingStrategy, weeklyArchivesPagingStrategy, newFromFavoritesPagingStrategy, recentlyAddedPagingStrategy, recentlyAddedVideosPagingStrategy, artistAlbumsPagingStrategy, artistShowsByYearPagingStrategy, artistMostPopularPagingStrategy, artistRecentlyAddedPagingStrategy, artistVideosPagingStrategy, browseByDatePagingStrategy, browseByYearPagingStrategy, browseBySongPagingStrategy));
  }
}
