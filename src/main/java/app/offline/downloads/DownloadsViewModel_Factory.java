/*
 * Builds DownloadsViewModelFactory objects from nine dependencies held as Dagger providers. The
 * component creates one factory through create; each get then asks every provider for a value, in
 * field order, and passes the results to the constructor through newInstance. newInstance can also
 * be called without providers when the caller already holds the nine objects. No scope is
 * recorded, so every get yields a new DownloadsViewModelFactory.
 */
package app.offline.downloads;

import app.util4.ConnectivityMonitor;
import app.util4.PlayContainerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.download.listener.DownloadListenerManager;

import javax.inject.Provider;

import library.PlayerFacade;

import app.di.factory.ShowRepository;

import subscription.SubscriptionProvider;

import offline.GetDownloadsUseCase;

import app.api2.UserDataApi;

/**
 * Empty scope and qualifier metadata: the binding is unscoped and none of its dependencies is
 * qualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadsViewModel_Factory implements Factory<DownloadsViewModelFactory> {
  private final Provider<ConnectivityMonitor> connectivityMonitor;

  private final Provider<GetDownloadsUseCase> getDownloadsUseCase;

  private final Provider<ShowRepository> showRepository;

  private final Provider<UserDataApi> playlistRepository;

  private final Provider<PlayerFacade> contentPolicy;

  private final Provider<PlayContainerManager> playContainerManager;

  private final Provider<DownloadsActions> downloadsNavigator;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<DownloadListenerManager> downloadListenerManager;

  public DownloadsViewModel_Factory(Provider<ConnectivityMonitor> connectivityMonitor,
      Provider<GetDownloadsUseCase> getDownloadsUseCase, Provider<ShowRepository> showRepository,
      Provider<UserDataApi> playlistRepository, Provider<PlayerFacade> contentPolicy,
      Provider<PlayContainerManager> playContainerManager,
      Provider<DownloadsActions> downloadsNavigator,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<DownloadListenerManager> downloadListenerManager) {
    // Each field keeps the provider, not the object, so values are fetched later, once per get
    // call.
    this.connectivityMonitor = connectivityMonitor;
    this.getDownloadsUseCase = getDownloadsUseCase;
    this.showRepository = showRepository;
    this.playlistRepository = playlistRepository;
    this.contentPolicy = contentPolicy;
    this.playContainerManager = playContainerManager;
    this.downloadsNavigator = downloadsNavigator;
    this.subscriptionProvider = subscriptionProvider;
    this.downloadListenerManager = downloadListenerManager;
  }

  /**
   * If any provider throws, no DownloadsViewModelFactory is built, and providers earlier in the
   * argument list have already been asked for their values.
   */
  @Override
  public DownloadsViewModelFactory get() {
    return newInstance(connectivityMonitor.get(), getDownloadsUseCase.get(), showRepository.get(), playlistRepository.get(), contentPolicy.get(), playContainerManager.get(), downloadsNavigator.get(), subscriptionProvider.get(), downloadListenerManager.get());
  }

  /**
   * Only stores the providers; none is resolved until get runs.
   */
  public static DownloadsViewModel_Factory create(
      Provider<ConnectivityMonitor> connectivityMonitor,
      Provider<GetDownloadsUseCase> getDownloadsUseCase,
      Provider<ShowRepository> showRepository,
      Provider<UserDataApi> playlistRepository,
      Provider<PlayerFacade> contentPolicy,
      Provider<PlayContainerManager> playContainerManager,
      Provider<DownloadsActions> downloadsNavigator,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<DownloadListenerManager> downloadListenerManager) {
    return new DownloadsViewModel_Factory(connectivityMonitor, getDownloadsUseCase, showRepository, playlistRepository, contentPolicy, playContainerManager, downloadsNavigator, subscriptionProvider, downloadListenerManager);
  }

  /**
   * Passes the arguments unchanged and in the same order to the DownloadsViewModelFactory
   * constructor, so a change to that constructor's parameter list needs the same change here, in
   * get and in create.
   */
  public static DownloadsViewModelFactory newInstance(ConnectivityMonitor connectivityMonitor,
      GetDownloadsUseCase getDownloadsUseCase, ShowRepository showRepository,
      UserDataApi playlistRepository, PlayerFacade contentPolicy,
      PlayContainerManager playContainerManager, DownloadsActions downloadsNavigator,
      SubscriptionProvider subscriptionProvider, DownloadListenerManager downloadListenerManager) {
    return new DownloadsViewModelFactory(connectivityMonitor, getDownloadsUseCase, showRepository, playlistRepository, contentPolicy, playContainerManager, downloadsNavigator, subscriptionProvider, downloadListenerManager);
  }
}
