/*
 * Builds a LibraryActions from six dependencies: a Fragment, a ServerConfigHolder, an
 * AnalyticsTracker, a Pathfinder, a ConnectivityMonitor and a DownloadDialogHelper. get() pulls
 * each from its provider and hands them to DialogSubtitle.NavigatorModule's navigator method. The
 * scope metadata names the fragment scope, but this factory itself keeps nothing, so any reuse of
 * one instance per fragment has to come from the code that wraps it.
 */
package library;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.analytics4.AnalyticsTracker;
import app.config5.ServerConfigHolder;
import app.hilt.fragment.DownloadDialogHelper;
import app.util4.ConnectivityMonitor;

import javax.inject.Provider;

import navigation.Pathfinder;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class NavigatorFactory implements Factory<LibraryActions> {
  private final Provider<Fragment> fragment;

  private final Provider<ServerConfigHolder> provider;

  private final Provider<AnalyticsTracker> analyticsService;

  private final Provider<Pathfinder> pathfinder;

  private final Provider<ConnectivityMonitor> connectivityMonitor;

  private final Provider<DownloadDialogHelper> alertDialogHelper;

  /**
   * Only stores the providers; nothing is fetched until get().
   */
  public NavigatorFactory(Provider<Fragment> fragment, Provider<ServerConfigHolder> provider,
      Provider<AnalyticsTracker> analyticsService, Provider<Pathfinder> pathfinder,
      Provider<ConnectivityMonitor> connectivityMonitor,
      Provider<DownloadDialogHelper> alertDialogHelper) {
    this.fragment = fragment;
    this.provider = provider;
    this.analyticsService = analyticsService;
    this.pathfinder = pathfinder;
    this.connectivityMonitor = connectivityMonitor;
    this.alertDialogHelper = alertDialogHelper;
  }

  public static NavigatorFactory create(Provider<Fragment> fragment,
      Provider<ServerConfigHolder> provider, Provider<AnalyticsTracker> analyticsService,
      Provider<Pathfinder> pathfinder, Provider<ConnectivityMonitor> connectivityMonitor,
      Provider<DownloadDialogHelper> alertDialogHelper) {
    return new NavigatorFactory(fragment, provider, analyticsService, pathfinder, connectivityMonitor, alertDialogHelper);
  }

  /**
   * Static so that callers who already hold the values can skip the providers; the arguments reach
   * the module in the order received.
   */
  public static LibraryActions provideNavigator(Fragment fragment, ServerConfigHolder provider,
      AnalyticsTracker analyticsService, Pathfinder pathfinder,
      ConnectivityMonitor connectivityMonitor, DownloadDialogHelper alertDialogHelper) {
    // A null from the module is turned into an exception here rather than returned.
    return Preconditions.checkNotNullFromProvides(DialogSubtitle.NavigatorModule.INSTANCE.navigator(fragment, provider, analyticsService, pathfinder, connectivityMonitor, alertDialogHelper));
  }

  @Override
  public LibraryActions get() {
    // Every call fetches all six dependencies and asks the module again.
    return provideNavigator(fragment.get(), provider.get(), analyticsService.get(), pathfinder.get(), connectivityMonitor.get(), alertDialogHelper.get());
  }
}
