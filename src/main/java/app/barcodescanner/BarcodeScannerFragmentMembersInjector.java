/*
 * Fills a BarcodeScannerFragment's injected fields from three providers. The offline status
 * manager and pathfinder go in through MviFragmentMembersInjector's static helpers, and the view
 * model factory is assigned directly. Each provider is asked for a new value on every
 * injectMembers call, so whether instances are shared depends only on how each provider is bound.
 */
package app.barcodescanner;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.MembersInjector;

import app.backstack.OfflineStatusManager;

import app.fragment3.MviFragmentMembersInjector;

import navigation.Pathfinder;

@DaggerGenerated
@QualifierMetadata
public final class BarcodeScannerFragmentMembersInjector implements MembersInjector<BarcodeScannerFragment> {

  private final Provider<OfflineStatusManager> offlineStatusManagerProvider;

  private final Provider<Pathfinder> pathfinderProvider;

  private final Provider<BarcodeScannerViewModelFactory> viewModelFactoryProvider;

  public BarcodeScannerFragmentMembersInjector(
      Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider,
      Provider<BarcodeScannerViewModelFactory> viewModelFactoryProvider) {
    this.offlineStatusManagerProvider = offlineStatusManagerProvider;
    this.pathfinderProvider = pathfinderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Only stores the providers; no value is requested until injectMembers runs.
   */
  public static MembersInjector<BarcodeScannerFragment> create(
      Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider,
      Provider<BarcodeScannerViewModelFactory> viewModelFactoryProvider) {
    return new BarcodeScannerFragmentMembersInjector(offlineStatusManagerProvider, pathfinderProvider, viewModelFactoryProvider);
  }

  /**
   * Injects the {@code viewModelFactory} property to the annotated {@code @Inject} field.
   */
  @dagger.internal.InjectedFieldSignature("net.bravatec.livephish.ui.barcodescanner.BarcodeScannerFragment.viewModelFactory")
  public static void injectViewModelFactory(BarcodeScannerFragment instance,
      BarcodeScannerViewModelFactory viewModelFactory) {
    // Assigns the field directly, so viewModelFactory must stay visible from this package for this
    // line to compile.
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(BarcodeScannerFragment instance) {
    // Each get() here is called once per injection, so injecting the same fragment twice would
    // replace all three fields with whatever the providers return then.
    MviFragmentMembersInjector.injectOfflineStatusManager(instance, offlineStatusManagerProvider.get());
    MviFragmentMembersInjector.injectPathfinder(instance, pathfinderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
