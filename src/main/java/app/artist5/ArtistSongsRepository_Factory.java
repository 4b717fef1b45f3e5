/*
 * Adapts ArtistSongsDelegate_Factory to the ArtistTopSongsViewModelFactory interface, so
 * create(artistId) builds a view model through the delegate's get.
 */
package app.artist5;

import dagger.internal.DaggerGenerated;


@DaggerGenerated
public final class ArtistSongsRepository_Factory implements ArtistTopSongsViewModelFactory {
  private final ArtistSongsDelegate_Factory delegateFactory;

  ArtistSongsRepository_Factory(ArtistSongsDelegate_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ArtistTopSongsViewModel create(String artistId) {
    return delegateFactory.get(artistId);
  }

  /**
   * Both static helpers wrap one new adapter in InstanceFactory, so each get on the returned
   * provider yields that same adapter. They differ only in the provider type they return.
   */
  public static javax.inject.Provider<ArtistTopSongsViewModelFactory> create(
      ArtistSongsDelegate_Factory delegateFactory) {
    return dagger.internal.InstanceFactory.create(new ArtistSongsRepository_Factory(delegateFactory));
  }

  public static dagger.internal.Provider<ArtistTopSongsViewModelFactory> createProvider(
      ArtistSongsDelegate_Factory delegateFactory) {
    return dagger.internal.InstanceFactory.create(new ArtistSongsRepository_Factory(delegateFactory));
  }
}
