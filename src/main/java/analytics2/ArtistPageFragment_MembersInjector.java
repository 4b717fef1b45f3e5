/*
 * Sets the ten dependency fields of an ArtistPageFragment from the Providers it was built with.
 * The constructor and create only store the Providers. The work happens in injectMembers, which
 * calls get() on every Provider each time it runs and passes each result to one setter per field.
 * Two of those setters belong to MviFragmentMembersInjector. The eight static inject methods here
 * each assign a single field, and they can also be called directly with a ready instance.
 */
package analytics2;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.MembersInjector;

import navigation.Pathfinder;

import app.hilt.fragment.DownloadDialogHelper;

import app.util4.PlayContainerManager;
import app.util4.ConnectivityMonitor;

import subscription.SubscriptionProvider;

import app.preferences.BannerPreferences;

import app.analytics4.AnalyticsTracker;

import calendar2.AddToCalendarManager;

import app.backstack.OfflineStatusManager;

import app.artist.ArtistNavigator;

import app.fragment3.MviFragmentMembersInjector;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ArtistPageFragment_MembersInjector implements MembersInjector<ArtistPageFragment> {
  // Each Provider field is read only inside injectMembers. A Provider may hand back a new object
  // or a shared one on each get(), so the fragment receives whatever its binding supplies at the
  // moment of injection.
  private final Provider<OfflineStatusManager> offlineStatusManagerProvider;

  private final Provider<Pathfinder> pathfinderProvider;

  private final Provider<ArtistNavigator> navigatorProvider;

  private final Provider<PlayContainerManager> playContainerManagerProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<DownloadDialogHelper> alertDialogHelperProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<BannerPreferences> promoBannerStorageProvider;

  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  private final Provider<AddToCalendarManager> addToCalendarManagerProvider;

  // Each Provider has a distinct type parameter, so passing the arguments in the wrong order fails
  // to compile instead of wiring the wrong dependency into a field.
  public ArtistPageFragment_MembersInjector(
      Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider, Provider<ArtistNavigator> navigatorProvider,
      Provider<PlayContainerManager> playContainerManagerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<DownloadDialogHelper> alertDialogHelperProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<BannerPreferences> promoBannerStorageProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<AddToCalendarManager> addToCalendarManagerProvider) {
    this.offlineStatusManagerProvider = offlineStatusManagerProvider;
    this.pathfinderProvider = pathfinderProvider;
    this.navigatorProvider = navigatorProvider;
    this.playContainerManagerProvider = playContainerManagerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.promoBannerStorageProvider = promoBannerStorageProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.addToCalendarManagerProvider = addToCalendarManagerProvider;
  }

  // This static factory only calls the constructor, so callers get the injector typed as a
  // MembersInjector without naming this class's constructor.
  public static MembersInjector<ArtistPageFragment> create(
      Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider, Provider<ArtistNavigator> navigatorProvider,
      Provider<PlayContainerManager> playContainerManagerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<DownloadDialogHelper> alertDialogHelperProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<BannerPreferences> promoBannerStorageProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<AddToCalendarManager> addToCalendarManagerProvider) {
    return new ArtistPageFragment_MembersInjector(offlineStatusManagerProvider, pathfinderProvider, navigatorProvider, playContainerManagerProvider, connectivityMonitorProvider, alertDialogHelperProvider, subscriptionProvider, promoBannerStorageProvider, analyticsServiceProvider, addToCalendarManagerProvider);
  }

  // The InjectedFieldSignature string names the field this setter writes. The body is a plain
  // field store, so passing null leaves the fragment with a null addToCalendarManager.
  @InjectedFieldSignature("net.bravatec.livephish.ui.artist.main.ArtistPageFragment.addToCalendarManager")
  public static void injectAddToCalendarManager(ArtistPageFragment instance,
      AddToCalendarManager addToCalendarManager) {
    instance.addToCalendarManager = addToCalendarManager;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.artist.main.ArtistPageFragment.alertDialogHelper")
  public static void injectAlertDialogHelper(ArtistPageFragment instance,
      DownloadDialogHelper alertDialogHelper) {
    instance.alertDialogHelper = alertDialogHelper;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.artist.main.ArtistPageFragment.analyticsService")
  public static void injectAnalyticsService(ArtistPageFragment instance,
      AnalyticsTracker analyticsService) {
    instance.analyticsService = analyticsService;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.artist.main.ArtistPageFragment.connectivityMonitor")
  public static void injectConnectivityMonitor(ArtistPageFragment instance,
      ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.artist.main.ArtistPageFragment.navigator")
  public static void injectNavigator(ArtistPageFragment instance, ArtistNavigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.artist.main.ArtistPageFragment.playContainerManager")
  public static void injectPlayContainerManager(ArtistPageFragment instance,
      PlayContainerManager playContainerManager) {
    instance.playContainerManager = playContainerManager;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.artist.main.ArtistPageFragment.promoBannerStorage")
  public static void injectPromoBannerStorage(ArtistPageFragment instance,
      BannerPreferences promoBannerStorage) {
    instance.promoBannerStorage = promoBannerStorage;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.artist.main.ArtistPageFragment.subscriptionProvider")
  public static void injectSubscriptionProvider(ArtistPageFragment instance,
      SubscriptionProvider subscriptionProvider) {
    instance.subscriptionProvider = subscriptionProvider;
  }

  // The assignments run in a fixed order: the two fields handled by MviFragmentMembersInjector
  // first, then the eight handled by this class. Calling this again on the same fragment repeats
  // every get() and overwrites each field with what the Providers return that time.
  @Override
  public void injectMembers(ArtistPageFragment instance) {
    // offlineStatusManager and pathfinder are written through MviFragmentMembersInjector's static
    // methods, so their assignment code lives there and not in this class.
    MviFragmentMembersInjector.injectOfflineStatusManager(instance, offlineStatusManagerProvider.get());
    MviFragmentMembersInjector.injectPathfinder(instance, pathfinderProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectPlayContainerManager(instance, playContainerManagerProvider.get());
    injectConnectivityMonitor(instance, connectivityMonitorProvider.get());
    injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectSubscriptionProvider(instance, subscriptionProvider.get());
    injectPromoBannerStorage(instance, promoBannerStorageProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectAddToCalendarManager(instance, addToCalendarManagerProvider.get());
  }
}
