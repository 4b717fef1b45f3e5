/*
 * Injects a TelbeTraFragment by filling both inherited fields and fields the fragment declares
 * itself. The offline-status manager and the pathfinder go through the MviFragmentMembersInjector
 * helpers. The viewModelFactory and callbacks fields are written by the static methods here. The
 * constructor and create only store providers, and nothing is resolved until injectMembers runs.
 */
package app.ui.personalization;

import app.fragment3.MviFragmentMembersInjector;
import app.backstack.OfflineStatusManager;
import navigation.Pathfinder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import data.paging.PageSource;

import javax.inject.Provider;

/**
 * Sets the four injected fields of TelbeTraFragment. Each value is taken from its provider
 * on every injectMembers call.
 */
@DaggerGenerated
@QualifierMetadata
public final class TelbeTraMembersInjector implements MembersInjector<TelbeTraFragment> {
  private final Provider<OfflineStatusManager> offlineStatusManagerProvider;

  private final Provider<Pathfinder> pathfinderProvider;

  private final Provider<FollowFactory> viewModelFactoryProvider;

  /**
   * Its PageSource value ends up in the fragment's callbacks field, not in a field named strategy.
   */
  private final Provider<PageSource> strategyProvider;

  public TelbeTraMembersInjector(Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider, Provider<FollowFactory> viewModelFactoryProvider,
      Provider<PageSource> strategyProvider) {
    this.offlineStatusManagerProvider = offlineStatusManagerProvider;
    this.pathfinderProvider = pathfinderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.strategyProvider = strategyProvider;
  }

  public static MembersInjector<TelbeTraFragment> create(
      Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider, Provider<FollowFactory> viewModelFactoryProvider,
      Provider<PageSource> strategyProvider) {
    return new TelbeTraMembersInjector(offlineStatusManagerProvider, pathfinderProvider, viewModelFactoryProvider, strategyProvider);
  }

  @Override
  public void injectMembers(TelbeTraFragment instance) {
    // The two inherited fields are set first through the shared helper, then the two fields
    // TelbeTraFragment declares. Every get happens at this point, so an unscoped provider can hand
    // each fragment its own object.
    MviFragmentMembersInjector.injectOfflineStatusManager(instance, offlineStatusManagerProvider.get());
    MviFragmentMembersInjector.injectPathfinder(instance, pathfinderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectStrategy(instance, strategyProvider.get());
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.personalization.TelbeTraFragment.viewModelFactory")
  public static void injectViewModelFactory(TelbeTraFragment instance,
      FollowFactory viewModelFactory) {
    // Writes the field directly, so viewModelFactory and callbacks must stay non-private and
    // visible in this package.
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The method is named after the provider, but the annotation ties it to the callbacks field.
   * Renaming that field means changing both this assignment and the signature string.
   */
  @InjectedFieldSignature("net.bravatec.livephish.ui.personalization.TelbeTraFragment.callbacks")
  public static void injectStrategy(TelbeTraFragment instance, PageSource strategy) {
    instance.callbacks = strategy;
  }
}
