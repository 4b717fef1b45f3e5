/*
 * Dagger members injector that sets OptimizationFragment's viewModelFactory field from a provider.
 * injectMembers fetches one value per call and hands it to the static injectViewModelFactory,
 * which can also be used with a value already in hand.
 */
package app.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class OptimizationFragmentMembersInjector implements MembersInjector<OptimizationFragment> {
  private final Provider<OptimizationViewModelFactory> viewModelFactoryProvider;

  public OptimizationFragmentMembersInjector(
      Provider<OptimizationViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OptimizationFragment> create(
      Provider<OptimizationViewModelFactory> viewModelFactoryProvider) {
    return new OptimizationFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OptimizationFragment instance) {
    // The provider is called on every injection, so whether fragments share a factory depends on
    // what the provider returns.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.settings.optimization.OptimizationFragment.viewModelFactory")
  public static void injectViewModelFactory(OptimizationFragment instance,
      OptimizationViewModelFactory viewModelFactory) {
    // Writes the field directly, so viewModelFactory must be visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
