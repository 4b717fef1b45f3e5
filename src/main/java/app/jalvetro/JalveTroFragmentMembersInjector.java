/*
 * Fills the viewModelFactory field of a JalveTroFragment: create() wraps a
 * SubscriptionViewModelFactory provider, and each injectMembers call takes one value from it and
 * stores it through the static injectViewModelFactory.
 */
package app.jalvetro;

import dagger.internal.DaggerGenerated;

import dagger.MembersInjector;

import javax.inject.Provider;

import dagger.internal.QualifierMetadata;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
@QualifierMetadata
public final class JalveTroFragmentMembersInjector implements MembersInjector<JalveTroFragment> {
  /**
   * Queried on every injectMembers call, so whether fragments share one factory depends on how
   * this provider is scoped.
   */
  private final Provider<SubscriptionViewModelFactory> viewModelFactoryProvider;

  public JalveTroFragmentMembersInjector(
      Provider<SubscriptionViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<JalveTroFragment> create(
      Provider<SubscriptionViewModelFactory> viewModelFactoryProvider) {
    return new JalveTroFragmentMembersInjector(viewModelFactoryProvider);
  }

  @InjectedFieldSignature(
      "net.bravatec.livephish.ui.settings.jalvetro.JalveTroFragment.viewModelFactory"
  )
  public static void injectViewModelFactory(JalveTroFragment instance,
      SubscriptionViewModelFactory viewModelFactory) {
    // A direct field write, so the field must be reachable from this package; a null argument is
    // stored as given.
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(JalveTroFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
