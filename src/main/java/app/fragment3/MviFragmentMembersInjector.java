/*
 * Copies one OfflineStatusManager and one Pathfinder from stored providers into a
 * BaseBindingFragment's stateManager and session fields. The constructor and create only keep the
 * providers, so nothing is resolved until injectMembers runs, and every run asks each provider
 * again. The two static setters each write one field and are shared:
 * OnboardingFragmentMembersInjector calls them for the inherited fields before it sets its own.
 */
package app.fragment3;

import androidx.viewbinding.ViewBinding;

import app.backstack.OfflineStatusManager;
import navigation.Pathfinder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets the two injected fields of a BaseBindingFragment. Subclass injectors call the static inject
 * methods below rather than extending this class.
 */
@QualifierMetadata
@DaggerGenerated
public final class MviFragmentMembersInjector<Binding extends ViewBinding> implements MembersInjector<BaseBindingFragment<Binding>> {
  private final Provider<OfflineStatusManager> offlineStatusManagerProvider;

  private final Provider<Pathfinder> pathfinderProvider;

  public MviFragmentMembersInjector(Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider) {
    this.offlineStatusManagerProvider = offlineStatusManagerProvider;
    this.pathfinderProvider = pathfinderProvider;
  }

  public static <Binding extends ViewBinding> MembersInjector<BaseBindingFragment<Binding>> create(
      Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider) {
    return new MviFragmentMembersInjector<Binding>(offlineStatusManagerProvider, pathfinderProvider);
  }

  @Override
  public void injectMembers(BaseBindingFragment<Binding> instance) {
    injectOfflineStatusManager(instance, offlineStatusManagerProvider.get());
    injectPathfinder(instance, pathfinderProvider.get());
  }

  @InjectedFieldSignature("app.fragment3.BaseBindingFragment.stateManager")
  public static <Binding extends ViewBinding> void injectOfflineStatusManager(
      BaseBindingFragment<Binding> instance, OfflineStatusManager offlineStatusManager) {
    // Writes the field directly rather than through a setter, so stateManager must stay accessible
    // from this package.
    instance.stateManager = offlineStatusManager;
  }

  @InjectedFieldSignature("app.fragment3.BaseBindingFragment.session")
  public static <Binding extends ViewBinding> void injectPathfinder(
      BaseBindingFragment<Binding> instance, Pathfinder pathfinder) {
    // The Pathfinder goes into the field named session, matching the signature string above.
    instance.session = pathfinder;
  }
}
