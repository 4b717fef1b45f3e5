/*
 * Injects four fields of NordaRoFragment from providers held since construction. injectMembers
 * resolves the offline status manager and pathfinder and passes them to
 * MviFragmentMembersInjector's static helpers. It then sets the two remaining fields through this
 * class's own public static methods, which take values that are already resolved.
 */
package nordaro;

import app.analytics4.AnalyticsTracker;
import app.backstack.OfflineStatusManager;
import app.fragment3.MviFragmentMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import navigation.Pathfinder;

/**
 * Sets the injected fields of NordaRoFragment from providers. Every injection calls get() again,
 * and nothing is cached here.
 */
@QualifierMetadata
@DaggerGenerated
public final class NordaRoMembersInjector
    implements MembersInjector<NordaRoFragment> {
  /**
   * Stored unresolved. A provider that returns a new object on each get gives each injected
   * fragment its own instance.
   */
  private final Provider<OfflineStatusManager> offlineStatusManagerProvider;
  private final Provider<Pathfinder> pathfinderProvider;
  private final Provider<AnalyticsTracker> analyticsServiceProvider;
  private final Provider<NordaRoAssistedFactory> viewModelAssistedFactoryProvider;

  public NordaRoMembersInjector(
      Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<NordaRoAssistedFactory> viewModelAssistedFactoryProvider) {
    this.offlineStatusManagerProvider = offlineStatusManagerProvider;
    this.pathfinderProvider = pathfinderProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.viewModelAssistedFactoryProvider = viewModelAssistedFactoryProvider;
  }

  /**
   * Same as calling the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<NordaRoFragment> create(
      Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<NordaRoAssistedFactory> viewModelAssistedFactoryProvider) {
    return new NordaRoMembersInjector(
        offlineStatusManagerProvider,
        pathfinderProvider,
        analyticsServiceProvider,
        viewModelAssistedFactoryProvider);
  }

  @Override
  public void injectMembers(NordaRoFragment instance) {
    // The two fields handled by MviFragmentMembersInjector are set first, then the two declared
    // here. Each provider's get is called once per injection.
    MviFragmentMembersInjector.injectOfflineStatusManager(
        instance, offlineStatusManagerProvider.get());
    MviFragmentMembersInjector.injectPathfinder(instance, pathfinderProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectViewModelAssistedFactory(instance, viewModelAssistedFactoryProvider.get());
  }

  @InjectedFieldSignature("com.example.streaming.ui.subscriptions.nordaRo.NordaRoFragment.navigator")
  public static void injectAnalyticsService(
      NordaRoFragment instance, AnalyticsTracker analyticsService) {
    instance.navigator = analyticsService;
  }

  /**
   * Plain field assignment with no null check, so whatever the provider returned, null included,
   * is stored. The annotation names that field by its fully qualified path.
   */
  @InjectedFieldSignature("com.example.streaming.ui.subscriptions.nordaRo.NordaRoFragment.viewModelFactory")
  public static void injectViewModelAssistedFactory(
      NordaRoFragment instance, NordaRoAssistedFactory viewModelAssistedFactory) {
    instance.viewModelFactory = viewModelAssistedFactory;
  }
}
