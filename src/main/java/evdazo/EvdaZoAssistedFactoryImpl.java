/*
 * Implements EvdaZoViewModelFactory by passing each EvdaZoMode to EvdaZoFactoryFactory, which
 * fetches fresh dependencies. Both create methods wrap one new instance in a provider that returns
 * it every time.
 */
package evdazo;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class EvdaZoAssistedFactoryImpl implements EvdaZoViewModelFactory {
  private final EvdaZoFactoryFactory delegateFactory;

  EvdaZoAssistedFactoryImpl(EvdaZoFactoryFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public static Provider<EvdaZoViewModelFactory> create(
      EvdaZoFactoryFactory delegateFactory) {
    return InstanceFactory.create(new EvdaZoAssistedFactoryImpl(delegateFactory));
  }

  public static dagger.internal.Provider<EvdaZoViewModelFactory> createFactory(
      EvdaZoFactoryFactory delegateFactory) {
    return InstanceFactory.create(new EvdaZoAssistedFactoryImpl(delegateFactory));
  }

  @Override
  public ArtistViewModelFactory createViewModel(EvdaZoMode mode) {
    // Each call builds a separate ArtistViewModelFactory for the given mode.
    return delegateFactory.createArtistViewModelFactory(mode);
  }
}
