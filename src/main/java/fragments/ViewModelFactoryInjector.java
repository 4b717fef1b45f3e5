/*
 * Injects a Sony360VideosFragment's members from three providers. The offline status manager and
 * the pathfinder go through MviFragmentMembersInjector, and the view model factory is written
 * straight into the fragment's field. The create factory method and the constructor are the same.
 */
package fragments;

import app.backstack.OfflineStatusManager;

import app.fragment3.MviFragmentMembersInjector;

import navigation.Pathfinder;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ViewModelFactoryInjector implements dagger.MembersInjector<Sony360VideosFragment> {
  private final Provider<OfflineStatusManager> offlineStatusManagerProvider;

  private final Provider<Pathfinder> pathfinderProvider;

  private final Provider<Sony360ViewModelFactory> viewModelFactoryProvider;

  public ViewModelFactoryInjector(Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider,
      Provider<Sony360ViewModelFactory> viewModelFactoryProvider) {
    this.offlineStatusManagerProvider = offlineStatusManagerProvider;
    this.pathfinderProvider = pathfinderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(Sony360VideosFragment instance) {
    // Each of the three providers is asked anew on every injectMembers call, in the order offline
    // status manager, pathfinder, view model factory.
    MviFragmentMembersInjector.injectOfflineStatusManager(instance, offlineStatusManagerProvider.get());
    MviFragmentMembersInjector.injectPathfinder(instance, pathfinderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static dagger.MembersInjector<Sony360VideosFragment> create(
      Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider,
      Provider<Sony360ViewModelFactory> viewModelFactoryProvider) {
    return new ViewModelFactoryInjector(offlineStatusManagerProvider, pathfinderProvider, viewModelFactoryProvider);
  }

  /**
   * Records the fully qualified name of the field that this method writes.
   */
  @dagger.internal.InjectedFieldSignature("net.bravatec.livephish.ui.watch.sony360.Sony360VideosFragment.viewModelFactory")
  public static void injectViewModelFactory(Sony360VideosFragment instance,
      Sony360ViewModelFactory viewModelFactory) {
    // This writes the field directly, so viewModelFactory must be visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
