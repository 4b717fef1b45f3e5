/*
 * Builds ReleasesPagingViewModel instances whose ListMode is known only at runtime. The three
 * injected dependencies are held as providers and fetched on each createForMode call, then
 * combined with the caller's ListMode through the static newInstance.
 */
package ui.paging;

import app.util4.ConnectivityMonitor;
import app.util4.PlayContainerManager;

import app.paging.PagingStrategyFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReleasesPagingViewModelFactory {
  private final Provider<PlayContainerManager> playContainerManagerProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<PagingStrategyFactory> releasesPagingStrategyProvider;

  public ReleasesPagingViewModelFactory(Provider<PlayContainerManager> playContainerManagerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<PagingStrategyFactory> releasesPagingStrategyProvider) {
    this.playContainerManagerProvider = playContainerManagerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.releasesPagingStrategyProvider = releasesPagingStrategyProvider;
  }

  public static ReleasesPagingViewModelFactory create(
      Provider<PlayContainerManager> playContainerManagerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<PagingStrategyFactory> releasesPagingStrategyProvider) {
    return new ReleasesPagingViewModelFactory(playContainerManagerProvider, connectivityMonitorProvider, releasesPagingStrategyProvider);
  }

  /**
   * Calls the ReleasesPagingViewModel constructor with its four arguments in this order. The third
   * parameter receives the PagingStrategyFactory value itself, not a provider.
   */
  public static ReleasesPagingViewModel newInstance(
      PlayContainerManager playContainerManager, ConnectivityMonitor connectivityMonitor,
      PagingStrategyFactory releasesPagingStrategyProvider, ReleasesPagingFragment.ListMode listMode) {
    return new ReleasesPagingViewModel(playContainerManager, connectivityMonitor, releasesPagingStrategyProvider, listMode);
  }

  /**
   * Each call asks all three providers for a value. For createForMode(modeA) followed by
   * createForMode(modeB), the two view models get whatever the providers return at each call, and
   * share instances only if those bindings hand back the same object.
   */
  public ReleasesPagingViewModel createForMode(ReleasesPagingFragment.ListMode listMode) {
    return newInstance(playContainerManagerProvider.get(), connectivityMonitorProvider.get(), releasesPagingStrategyProvider.get(), listMode);
  }
}
