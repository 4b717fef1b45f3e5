package app.injection;

import as.e_2;
import as.k_2;
import as.w_2;

import du.c_2;

import tq.g_2;

@e_2
@w_2
public final class OptimizationFragmentMembersInjector implements g_2<OptimizationFragment> {
  private final c_2<OptimizationViewModelFactory> viewModelFactoryProvider;

  public OptimizationFragmentMembersInjector(
      c_2<OptimizationViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static g_2<OptimizationFragment> create(
      c_2<OptimizationViewModelFactory> viewModelFactoryProvider) {
    return new OptimizationFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OptimizationFragment instance) {
    // The provider is queried on every injection, so whether fragments share a factory depends on
    // the provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @k_2("net.bravatec.livephish.ui.settings.optimization.OptimizationFragment.viewModelFactory")
  public static void injectViewModelFactory(OptimizationFragment instance,
      OptimizationViewModelFactory viewModelFactory) {
    // Assigns the field directly, so viewModelFactory must stay non-private in
    // OptimizationFragment.
    instance.viewModelFactory = viewModelFactory;
  }
}
