/*
 * Fills the viewModelFactory field of a JalveTroNonSubscriberFragment: create() wraps a
 * JalveTroViewModelFactory provider, and each injectMembers call takes one value from it and
 * stores it through injectViewModelFactory.
 */
package app.jalvetro;

import dagger.internal.DaggerGenerated;

import dagger.MembersInjector;

import javax.inject.Provider;

import dagger.internal.QualifierMetadata;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
@QualifierMetadata
public final class JalveTroNonSubscriberFragmentMembersInjector implements MembersInjector<JalveTroNonSubscriberFragment> {
  /**
   * JalveTroNonSubscriberViewModelFactory, which builds this type from an Application and
   * NavigationActions, can serve here, since a Dagger Factory is a Provider.
   */
  private final Provider<JalveTroViewModelFactory> viewModelFactoryProvider;

  public JalveTroNonSubscriberFragmentMembersInjector(
      Provider<JalveTroViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<JalveTroNonSubscriberFragment> create(
      Provider<JalveTroViewModelFactory> viewModelFactoryProvider) {
    return new JalveTroNonSubscriberFragmentMembersInjector(viewModelFactoryProvider);
  }

  @InjectedFieldSignature(
      "net.bravatec.livephish.ui.settings.jalvetro.JalveTroNonSubscriberFragment.viewModelFactory"
  )
  public static void injectViewModelFactory(JalveTroNonSubscriberFragment instance,
      JalveTroViewModelFactory viewModelFactory) {
    // A direct field write, so the field must be reachable from this package; null is stored as
    // given.
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(JalveTroNonSubscriberFragment instance) {
    // This fragment receives an JalveTroViewModelFactory, not the
    // SubscriptionViewModelFactory used by the subscriber fragment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
