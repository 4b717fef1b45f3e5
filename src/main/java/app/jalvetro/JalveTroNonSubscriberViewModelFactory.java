/*
 * Builds a JalveTroViewModelFactory from an Application and NavigationActions, the type
 * JalveTroNonSubscriberFragmentMembersInjector needs. Nothing is resolved when the constructor or
 * create() runs; get() queries both providers and passes the values to newInstance.
 */
package app.jalvetro;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.navigation4.NavigationActions;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class JalveTroNonSubscriberViewModelFactory implements Factory<JalveTroViewModelFactory> {
  private final Provider<Application> applicationProvider;

  /**
   * Supplies the navigator passed as the second constructor argument.
   */
  private final Provider<NavigationActions> settingsNavigatorProvider;

  public JalveTroNonSubscriberViewModelFactory(
      Provider<Application> applicationProvider,
      Provider<NavigationActions> settingsNavigatorProvider) {
    this.applicationProvider = applicationProvider;
    this.settingsNavigatorProvider = settingsNavigatorProvider;
  }

  public static JalveTroNonSubscriberViewModelFactory create(
      Provider<Application> applicationProvider,
      Provider<NavigationActions> settingsNavigatorProvider) {
    return new JalveTroNonSubscriberViewModelFactory(applicationProvider, settingsNavigatorProvider);
  }

  /**
   * Builds from already resolved values without providers; get() delegates here so both paths
   * construct the object identically.
   */
  public static JalveTroViewModelFactory newInstance(Application application,
      NavigationActions settingsNavigator) {
    return new JalveTroViewModelFactory(application, settingsNavigator);
  }

  @Override
  public JalveTroViewModelFactory get() {
    // The Application is fetched before the navigator, and each call makes a new instance with no
    // caching here.
    return newInstance(applicationProvider.get(), settingsNavigatorProvider.get());
  }
}
