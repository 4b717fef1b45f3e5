package app.livestream.details;

import as.l_2;
import as.t_2;
import du.c_2;

/**
 * Implements LivestreamDetailsViewModel.Factory by delegating to
 * LivestreamDetailsBuilderFactory.
 */
@as.e_2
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

  public static c_2<LivestreamDetailsViewModel.Factory> createFactory(
      LivestreamDetailsBuilderFactory delegate) {
    // Both methods wrap a new instance with l_2.a. They differ only in the declared return type.
    return l_2.a(new DelegatingBuilderFactory(delegate));
  }

  public static t_2<LivestreamDetailsViewModel.Factory> createProvider(
      LivestreamDetailsBuilderFactory delegate) {
    return l_2.a(new DelegatingBuilderFactory(delegate));
  }
}
