package app.barcodescanner;

import as.e_2;
import as.w_2;

import du.c_2;

import tq.g_2;

import app.backstack.OfflineStatusManager;

import app.fragment3.MviFragmentMembersInjector;

import app.navigation.Pathfinder;

@e_2
@w_2
public final class BarcodeScannerFragmentMembersInjector implements g_2<BarcodeScannerFragment> {

  private final c_2<OfflineStatusManager> offlineStatusManagerProvider;

  private final c_2<Pathfinder> pathfinderProvider;

  private final c_2<BarcodeScannerViewModelFactory> viewModelFactoryProvider;

  public BarcodeScannerFragmentMembersInjector(
      c_2<OfflineStatusManager> offlineStatusManagerProvider,
      c_2<Pathfinder> pathfinderProvider,
      c_2<BarcodeScannerViewModelFactory> viewModelFactoryProvider) {
    this.offlineStatusManagerProvider = offlineStatusManagerProvider;
    this.pathfinderProvider = pathfinderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static g_2<BarcodeScannerFragment> create(
      c_2<OfflineStatusManager> offlineStatusManagerProvider,
      c_2<Pathfinder> pathfinderProvider,
      c_2<BarcodeScannerViewModelFactory> viewModelFactoryProvider) {
    return new BarcodeScannerFragmentMembersInjector(offlineStatusManagerProvider, pathfinderProvider, viewModelFactoryProvider);
  }

  /**
   * Injects the {@code viewModelFactory} property to the annotated {@code @Inject} field.
   */
  @as.k_2("net.bravatec.livephish.ui.barcodescanner.BarcodeScannerFragment.viewModelFactory")
  public static void injectViewModelFactory(BarcodeScannerFragment instance,
      BarcodeScannerViewModelFactory viewModelFactory) {
    // Writes the field directly, so viewModelFactory must stay non-private and visible within this
    // package.
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(BarcodeScannerFragment instance) {
    // The offline status manager and pathfinder fields come from the base fragment and go through
    // its injector's helpers; only viewModelFactory is set here.
    MviFragmentMembersInjector.injectOfflineStatusManager(instance, offlineStatusManagerProvider.get());
    MviFragmentMembersInjector.injectPathfinder(instance, pathfinderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
