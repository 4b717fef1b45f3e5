package fragments;

import app.backstack.OfflineStatusManager;

import app.fragment3.MviFragmentMembersInjector;

import app.pathfinder.Pathfinder;

import as.e_2;
import as.w_2;

import du.c_2;

@e_2
@w_2
public final class ViewModelFactoryInjector implements tq.g_2<Sony360VideosFragment> {
  private final c_2<OfflineStatusManager> offlineStatusManagerProvider;

  private final c_2<Pathfinder> pathfinderProvider;

  private final c_2<Sony360ViewModelFactory> viewModelFactoryProvider;

  public ViewModelFactoryInjector(c_2<OfflineStatusManager> offlineStatusManagerProvider,
      c_2<Pathfinder> pathfinderProvider,
      c_2<Sony360ViewModelFactory> viewModelFactoryProvider) {
    this.offlineStatusManagerProvider = offlineStatusManagerProvider;
    this.pathfinderProvider = pathfinderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(Sony360VideosFragment instance) {
    // The two shared MVI members are set before the view model factory.
    MviFragmentMembersInjector.injectOfflineStatusManager(instance, offlineStatusManagerProvider.get());
    MviFragmentMembersInjector.injectPathfinder(instance, pathfinderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static tq.g_2<Sony360VideosFragment> create(
      c_2<OfflineStatusManager> offlineStatusManagerProvider,
      c_2<Pathfinder> pathfinderProvider,
      c_2<Sony360ViewModelFactory> viewModelFactoryProvider) {
    return new ViewModelFactoryInjector(offlineStatusManagerProvider, pathfinderProvider, viewModelFactoryProvider);
  }

  /**
   * Writes the field directly, so viewModelFactory must stay non-private and reachable from this
   * package.
   */
  @as.k_2("net.bravatec.livephish.ui.watch.sony360.Sony360VideosFragment.viewModelFactory")
  public static void injectViewModelFactory(Sony360VideosFragment instance,
      Sony360ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
