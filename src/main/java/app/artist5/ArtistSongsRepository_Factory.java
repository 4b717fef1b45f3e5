package app.artist5;

import as.e_2;
import as.t_2;

import du.c_2;

@e_2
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
   * Both methods wrap a new adapter around the same delegate factory.
   */
  public static c_2<ArtistTopSongsViewModelFactory> create(
      ArtistSongsDelegate_Factory delegateFactory) {
    return as.l_2.a(new ArtistSongsRepository_Factory(delegateFactory));
  }

  public static t_2<ArtistTopSongsViewModelFactory> createProvider(
      ArtistSongsDelegate_Factory delegateFactory) {
    return as.l_2.a(new ArtistSongsRepository_Factory(delegateFactory));
  }
}
