/*
 * Builds ArtistPageViewModel objects from ten injected services plus three strings known only at
 * the call site. The instance keeps a Provider for each service. get pulls one value from each
 * Provider and passes them, together with the strings, to the static createPresenter, which calls
 * the view-model constructor. createPresenter can also be called directly when the caller already
 * holds every service instance.
 */
package analytics2;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.artist.section.ArtistSimilarArtistsUseCase;

import app.artist2.ArtistDataUseCase;
import app.artist2.ArtistSectionProvider;

import app.media.MediaLoader;

import calendar.CalendarRepository;

import subscription.SubscriptionProvider;

import renmefen.RenmeFenProvider;

import app.util4.ConnectivityMonitor;

import track.state.TrackStateProvider;

import app.playback.ui.Player;

@SuppressWarnings("unchecked")
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ArtistPresenterFactory {

  /**
   * The Providers are read on each get call, not in the constructor, so every new view model
   * receives the values the bindings supply at that moment.
   */
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<CalendarRepository> artistServiceProvider;

  private final Provider<ArtistDataUseCase> artistDataUseCaseProvider;

  private final Provider<ArtistSectionProvider> artistCombinedDataUseCaseProvider;

  private final Provider<ArtistSimilarArtistsUseCase> similarArtistsUseCaseProvider;

  private final Provider<MediaLoader> shuffledUseCaseProvider;

  private final Provider<RenmeFenProvider> renmeFenProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<TrackStateProvider> trackStateProvider;

  private final Provider<Player> playbackManagerProvider;

  /**
   * The Providers are stored without being called, so building this factory creates no services.
   */
  public ArtistPresenterFactory(Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<CalendarRepository> artistServiceProvider,
      Provider<ArtistDataUseCase> artistDataUseCaseProvider,
      Provider<ArtistSectionProvider> artistCombinedDataUseCaseProvider,
      Provider<ArtistSimilarArtistsUseCase> similarArtistsUseCaseProvider,
      Provider<MediaLoader> shuffledUseCaseProvider,
      Provider<RenmeFenProvider> renmeFenProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<TrackStateProvider> trackStateProvider,
      Provider<Player> playbackManagerProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.artistServiceProvider = artistServiceProvider;
    this.artistDataUseCaseProvider = artistDataUseCaseProvider;
    this.artistCombinedDataUseCaseProvider = artistCombinedDataUseCaseProvider;
    this.similarArtistsUseCaseProvider = similarArtistsUseCaseProvider;
    this.shuffledUseCaseProvider = shuffledUseCaseProvider;
    this.renmeFenProvider = renmeFenProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.trackStateProvider = trackStateProvider;
    this.playbackManagerProvider = playbackManagerProvider;
  }

  /**
   * This does the same as the constructor, giving callers a static method for building the
   * factory.
   */
  public static ArtistPresenterFactory create(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<CalendarRepository> artistServiceProvider,
      Provider<ArtistDataUseCase> artistDataUseCaseProvider,
      Provider<ArtistSectionProvider> artistCombinedDataUseCaseProvider,
      Provider<ArtistSimilarArtistsUseCase> similarArtistsUseCaseProvider,
      Provider<MediaLoader> shuffledUseCaseProvider,
      Provider<RenmeFenProvider> renmeFenProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<TrackStateProvider> trackStateProvider,
      Provider<Player> playbackManagerProvider) {
    return new ArtistPresenterFactory(connectivityMonitorProvider, artistServiceProvider, artistDataUseCaseProvider, artistCombinedDataUseCaseProvider, similarArtistsUseCaseProvider, shuffledUseCaseProvider, renmeFenProvider, subscriptionProvider, trackStateProvider, playbackManagerProvider);
  }

  /**
   * Arguments reach the ArtistPageViewModel constructor by position. The ten services have
   * distinct types, but artistId, artistName and openedFromSection are all Strings. Swapping two
   * of them here or in get still compiles and gives the view model wrong values. For example,
   * get("42", "Name", "search") sets artistId to "42" and openedFromSection to "search".
   */
  public static ArtistPageViewModel createPresenter(ConnectivityMonitor connectivityMonitor,
      CalendarRepository artistService, ArtistDataUseCase artistDataUseCase,
      ArtistSectionProvider artistCombinedDataUseCase,
      ArtistSimilarArtistsUseCase similarArtistsUseCase, MediaLoader shuffledUseCase,
      RenmeFenProvider renmeFenProvider, SubscriptionProvider subscriptionProvider,
      TrackStateProvider trackStateProvider, Player playbackManager, String artistId,
      String artistName, String openedFromSection) {
    return new ArtistPageViewModel(connectivityMonitor, artistService, artistDataUseCase, artistCombinedDataUseCase, similarArtistsUseCase, shuffledUseCase, renmeFenProvider, subscriptionProvider, trackStateProvider, playbackManager, artistId, artistName, openedFromSection);
  }

  /**
   * Every Provider is called once per invocation, in the constructor's parameter order, and the
   * three strings are passed on unchanged. Two calls therefore build two separate view models,
   * which share a service only where a Provider hands back the same object.
   */
  public ArtistPageViewModel get(String artistId, String artistName, String openedFromSection) {
    return createPresenter(connectivityMonitorProvider.get(), artistServiceProvider.get(), artistDataUseCaseProvider.get(), artistCombinedDataUseCaseProvider.get(), similarArtistsUseCaseProvider.get(), shuffledUseCaseProvider.get(), renmeFenProvider.get(), subscriptionProvider.get(), trackStateProvider.get(), playbackManagerProvider.get(), artistId, artistName, openedFromSection);
  }
}
