package app.livestream.details;

import dagger.internal.InstanceFactory;

/**
 * Implements LivestreamDetailsViewModel.Factory by delegating to
 * LivestreamDetailsBuilderFactory.
 */
@dagger.internal.DaggerGenerated
public final class DelegatingBuilderFactory implements LivestreamDetailsViewModel.Factory {
  private final LivestreamDetailsBuilderFactory delegate;

  /**
   * Package-private, so other packages obtain instances through createFactory or createProvider.
   */
  DelegatingBuilderFactory(LivestreamDetailsBuilderFactory delegate) {
    this.delegate = delegate;
  }

  @Override
  public LivestreamDetailsViewModel create(LivestreamDetailsPreloadData preloadData) {
    return delegate.build(preloadData);
  }

  public static javax.inject.Provider<LivestreamDetailsViewModel.Factory> createFactory(
      LivestreamDetailsBuilderFactory delegate) {
    // Both methods wrap a new instance with InstanceFactory.create. They differ only in the declared return type.
    return InstanceFactory.create(new DelegatingBuilderFactory(delegate));
  }

  public static dagger.internal.Provider<LivestreamDetailsViewModel.Factory> createProvider(
      LivestreamDetailsBuilderFactory delegate) {
    return InstanceFactory.create(new DelegatingBuilderFactory(delegate));
  }
}
