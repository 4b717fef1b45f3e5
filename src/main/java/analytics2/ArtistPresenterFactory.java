package analytics2;

import as.e_2;
import as.w_2;
import as.x_2;

import du.c_2;

import app.artist.section.ArtistSimilarArtistsUseCase;

import app.artist2.ArtistDataUseCase;
import app.artist2.ArtistSectionProvider;

import app.shuffle.ShuffledUseCase;

import app.repository.CalendarRepository;

import app.subscription.SubscriptionProvider;

import renmefen.RenmeFenProvider;

import app.util4.ConnectivityMonitor;

import track.state.TrackStateProvider;

import app.playback.ui.Player;

/**
 * Builds an ArtistPageViewModel from ten injected holders and three per-page strings. The holders
 * are stored without calling get(). Their values are fetched only when a view model is built.
 */
@SuppressWarnings("unchecked")
@x_2
@w_2
@e_2
public final class ArtistPresenterFactory {

  private final c_2<ConnectivityMonitor> connectivityMonitorProvider;

  private final c_2<CalendarRepository> artistServiceProvider;

  private final c_2<ArtistDataUseCase> artistDataUseCaseProvider;

  private final c_2<ArtistSectionProvider> artistCombinedDataUseCaseProvider;

  private final c_2<ArtistSimilarArtistsUseCase> similarArtistsUseCaseProvider;

  private final c_2<ShuffledUseCase> shuffledUseCaseProvider;

  private final c_2<RenmeFenProvider> renmeFenProvider;

  private final c_2<SubscriptionProvider> subscriptionProvider;

  private final c_2<TrackStateProvider> trackStateProvider;

  private final c_2<Player> playbackManagerProvider;

  public ArtistPresenterFactory(c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<CalendarRepository> artistServiceProvider,
      c_2<ArtistDataUseCase> artistDataUseCaseProvider,
      c_2<ArtistSectionProvider> artistCombinedDataUseCaseProvider,
      c_2<ArtistSimilarArtistsUseCase> similarArtistsUseCaseProvider,
      c_2<ShuffledUseCase> shuffledUseCaseProvider,
      c_2<RenmeFenProvider> renmeFenProvider,
      c_2<SubscriptionProvider> subscriptionProvider,
      c_2<TrackStateProvider> trackStateProvider,
      c_2<Player> playbackManagerProvider) {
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
   * Static equivalent of the constructor, with the same parameters in the same order.
   */
  public static ArtistPresenterFactory create(
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<CalendarRepository> artistServiceProvider,
      c_2<ArtistDataUseCase> artistDataUseCaseProvider,
      c_2<ArtistSectionProvider> artistCombinedDataUseCaseProvider,
      c_2<ArtistSimilarArtistsUseCase> similarArtistsUseCaseProvider,
      c_2<ShuffledUseCase> shuffledUseCaseProvider,
      c_2<RenmeFenProvider> renmeFenProvider,
      c_2<SubscriptionProvider> subscriptionProvider,
      c_2<TrackStateProvider> trackStateProvider,
      c_2<Player> playbackManagerProvider) {
    return new ArtistPresenterFactory(connectivityMonitorProvider, artistServiceProvider, artistDataUseCaseProvider, artistCombinedDataUseCaseProvider, similarArtistsUseCaseProvider, shuffledUseCaseProvider, renmeFenProvider, subscriptionProvider, trackStateProvider, playbackManagerProvider);
  }

  /**
   * Arguments go to ArtistPageViewModel in exactly this order, so a reordering here must match its
   * constructor. The three trailing strings are passed on with no checks, so null or empty values
   * reach the view model unchanged.
   */
  public static ArtistPageViewModel createPresenter(ConnectivityMonitor connectivityMonitor,
      CalendarRepository artistService, ArtistDataUseCase artistDataUseCase,
      ArtistSectionProvider artistCombinedDataUseCase,
      ArtistSimilarArtistsUseCase similarArtistsUseCase, ShuffledUseCase shuffledUseCase,
      RenmeFenProvider renmeFenProvider, SubscriptionProvider subscriptionProvider,
      TrackStateProvider trackStateProvider, Player playbackManager, String artistId,
      String artistName, String openedFromSection) {
    return new ArtistPageViewModel(connectivityMonitor, artistService, artistDataUseCase, artistCombinedDataUseCase, similarArtistsUseCase, shuffledUseCase, renmeFenProvider, subscriptionProvider, trackStateProvider, playbackManager, artistId, artistName, openedFromSection);
  }

  /**
   * Calls get() on every holder each time a view model is requested, then adds the caller's
   * artistId, artistName and openedFromSection. If any get() throws, no view model is built.
   */
  public ArtistPageViewModel get(String artistId, String artistName, String openedFromSection) {
    return createPresenter(connectivityMonitorProvider.get(), artistServiceProvider.get(), artistDataUseCaseProvider.get(), artistCombinedDataUseCaseProvider.get(), similarArtistsUseCaseProvider.get(), shuffledUseCaseProvider.get(), renmeFenProvider.get(), subscriptionProvider.get(), trackStateProvider.get(), playbackManagerProvider.get(), artistId, artistName, openedFromSection);
  }
}
