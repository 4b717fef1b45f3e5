/*
 * Builds a FollowViewModelFactory from seven injected dependencies plus a FollowMode the caller
 * picks at run time. The constructor and create only keep providers. When forMode is called, it
 * resolves every provider and passes the results, with the mode, to newDependencies, which calls
 * the FollowViewModelFactory constructor. ViewModelFactoryProvider reaches this class only through
 * forMode.
 */
package app.ui.personalization;

import android.app.Application;

import app.analytics4.AnalyticsTracker;

import app.preferences.UserPreferences;

import app.util4.ConnectivityMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import data.paging.PageSource;

import followartist.FollowArtistRepository;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ViewModelDependencyFactory {
  /**
   * Each provider field feeds one FollowViewModelFactory constructor argument, in the order
   * newDependencies passes them.
   */
  private final Provider<Application> appProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<FollowArtistRepository> followArtistRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  private final Provider<UserPreferences> userStorageProvider;

  private final Provider<PageSource> strategyProvider;

  public ViewModelDependencyFactory(Provider<Application> appProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<FollowArtistRepository> followArtistRepositoryProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<UserPreferences> userStorageProvider, Provider<PageSource> strategyProvider) {
    this.appProvider = appProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.navigatorProvider = navigatorProvider;
    this.followArtistRepositoryProvider = followArtistRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.userStorageProvider = userStorageProvider;
    this.strategyProvider = strategyProvider;
  }

  public static ViewModelDependencyFactory create(Provider<Application> appProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<FollowArtistRepository> followArtistRepositoryProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<UserPreferences> userStorageProvider, Provider<PageSource> strategyProvider) {
    return new ViewModelDependencyFactory(appProvider, connectivityMonitorProvider, navigatorProvider, followArtistRepositoryProvider, analyticsServiceProvider, userStorageProvider, strategyProvider);
  }

  /**
   * Static, so code that already holds all the dependencies can build a factory without any
   * providers. Each call constructs a new FollowViewModelFactory.
   */
  public static FollowViewModelFactory newDependencies(Application app,
      ConnectivityMonitor connectivityMonitor, Navigator navigator,
      FollowArtistRepository followArtistRepository, AnalyticsTracker analyticsService,
      UserPreferences userStorage, PageSource strategy, FollowMode mode) {
    return new FollowViewModelFactory(app, connectivityMonitor, navigator, followArtistRepository, analyticsService, userStorage, strategy, mode);
  }

  /**
   * The mode is not checked here, and whatever is passed, including null, goes straight to the
   * FollowViewModelFactory constructor.
   */
  public FollowViewModelFactory forMode(FollowMode mode) {
    // All seven providers are read again on every call. For example, two calls for two different
    // modes get two separate FollowViewModelFactory objects, which share only what the providers
    // themselves reuse.
    return newDependencies(appProvider.get(), connectivityMonitorProvider.get(), navigatorProvider.get(), followArtistRepositoryProvider.get(), analyticsServiceProvider.get(), userStorageProvider.get(), strategyProvider.get(), mode);
  }
}
