/*
 * Copies dependencies from Dagger providers into the fields of a DownloadsFragment. The component
 * builds one instance through create, handing it seven providers, and then calls injectMembers
 * with each fragment to fill. injectMembers first fills the two fields the fragment inherits,
 * through MviFragmentMembersInjector, and then its own five fields through the static inject
 * methods, which assign each field directly. Each provider is asked for a value on every
 * injectMembers call, so the provider's binding decides whether the fragment gets a shared or a
 * fresh object.
 */
package app.offline.downloads;

import app.analytics4.AnalyticsTracker;

import androidx.recyclerview.widget.RecyclerView;

import app.fragment3.MviFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

import navigation.Pathfinder;

import app.backstack.OfflineStatusManager;

import subscription.SubscriptionProvider;

/**
 * Records that a javax.inject.Named qualifier is used by one of the injected fields, namely the
 * pool below.
 */
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class DownloadsFragment_MembersInjector implements MembersInjector<DownloadsFragment> {
  private final Provider<OfflineStatusManager> offlineStatusManager;

  private final Provider<Pathfinder> pathfinder;

  /**
   * Provider for the pool qualified with the name showPool; an unqualified RecycledViewPool
   * binding would not satisfy it.
   */
  private final Provider<RecyclerView.RecycledViewPool> showPool;

  private final Provider<AnalyticsTracker> analyticsService;

  private final Provider<SubscriptionProvider> subscription;

  private final Provider<DownloadsActions> navigator;

  private final Provider<DownloadsViewModelFactory> viewModelFactory;

  public DownloadsFragment_MembersInjector(Provider<OfflineStatusManager> offlineStatusManager,
      Provider<Pathfinder> pathfinder, Provider<RecyclerView.RecycledViewPool> showPool,
      Provider<AnalyticsTracker> analyticsService,
      Provider<SubscriptionProvider> subscription,
      Provider<DownloadsActions> navigator,
      Provider<DownloadsViewModelFactory> viewModelFactory) {
    this.offlineStatusManager = offlineStatusManager;
    this.pathfinder = pathfinder;
    this.showPool = showPool;
    this.analyticsService = analyticsService;
    this.subscription = subscription;
    this.navigator = navigator;
    this.viewModelFactory = viewModelFactory;
  }

  /**
   * Static factory the component uses instead of the constructor; it only stores the providers and
   * resolves none of them until injectMembers runs.
   */
  public static MembersInjector<DownloadsFragment> create(
      Provider<OfflineStatusManager> offlineStatusManager, Provider<Pathfinder> pathfinder,
      Provider<RecyclerView.RecycledViewPool> showPool,
      Provider<AnalyticsTracker> analyticsService,
      Provider<SubscriptionProvider> subscription,
      Provider<DownloadsActions> navigator,
      Provider<DownloadsViewModelFactory> viewModelFactory) {
    return new DownloadsFragment_MembersInjector(offlineStatusManager, pathfinder, showPool, analyticsService, subscription, navigator, viewModelFactory);
  }

  @Override
  public void injectMembers(DownloadsFragment instance) {
    // Base-class fields come first through the base injector, so they are set before this class's
    // own fields.
    MviFragmentMembersInjector.injectOfflineStatusManager(instance, offlineStatusManager.get());
    MviFragmentMembersInjector.injectPathfinder(instance, pathfinder.get());
    injectShowPool(instance, showPool.get());
    injectAnalyticsService(instance, analyticsService.get());
    injectSubscriptionProvider(instance, subscription.get());
    injectNavigator(instance, navigator.get());
    injectViewModelFactory(instance, viewModelFactory.get());
  }

  /**
   * Assigns the field directly, so the field in DownloadsFragment must not be private; the same
   * holds for each inject method below.
   */
  @Named("showPool")
  @InjectedFieldSignature("net.bravatec.livephish.ui.offline.downloads.DownloadsFragment.showPool")
  public static void injectShowPool(DownloadsFragment instance, RecyclerView.RecycledViewPool showPool) {
    instance.showPool = showPool;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.offline.downloads.DownloadsFragment.analyticsService")
  public static void injectAnalyticsService(DownloadsFragment instance,
      AnalyticsTracker analyticsService) {
    instance.analyticsService = analyticsService;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.offline.downloads.DownloadsFragment.subscriptionProvider")
  public static void injectSubscriptionProvider(DownloadsFragment instance,
      SubscriptionProvider subscriptionProvider) {
    instance.subscriptionProvider = subscriptionProvider;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.offline.downloads.DownloadsFragment.navigator")
  public static void injectNavigator(DownloadsFragment instance, DownloadsActions navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.offline.downloads.DownloadsFragment.viewModelFactory")
  public static void injectViewModelFactory(DownloadsFragment instance,
      DownloadsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
