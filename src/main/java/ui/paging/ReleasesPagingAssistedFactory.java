/*
 * Adapts ReleasesPagingViewModelFactory to the ViewModelFactoryProvider interface:
 * create(listMode) forwards to createForMode, which joins the ListMode chosen at runtime with the
 * injected dependencies.
 */
package ui.paging;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class ReleasesPagingAssistedFactory implements ViewModelFactoryProvider {
  private final ReleasesPagingViewModelFactory delegate;

  ReleasesPagingAssistedFactory(ReleasesPagingViewModelFactory delegate) {
    this.delegate = delegate;
  }

  @Override
  public ReleasesPagingViewModel create(ReleasesPagingFragment.ListMode listMode) {
    return delegate.createForMode(listMode);
  }

  /**
   * Both create and createLazy wrap one adapter in InstanceFactory, which returns that same
   * instance on every get(). They differ only in the declared Provider type.
   */
  public static Provider<ViewModelFactoryProvider> create(ReleasesPagingViewModelFactory delegate) {
    return InstanceFactory.create(new ReleasesPagingAssistedFactory(delegate));
  }

  public static dagger.internal.Provider<ViewModelFactoryProvider> createLazy(
      ReleasesPagingViewModelFactory delegate) {
    return InstanceFactory.create(new ReleasesPagingAssistedFactory(delegate));
  }
}
