package analytics2;

import as.e_2;
import as.l_2;

import du.c_2;

/**
 * Adapts ArtistPresenterFactory to ArtistPageViewModelFactory. create forwards its three strings
 * unchanged to the delegate.
 */
@e_2
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ArtistPresenterFactoryBridge implements ArtistPageViewModel.ArtistPageViewModelFactory {
  private final ArtistPresenterFactory delegateFactory;

  ArtistPresenterFactoryBridge(ArtistPresenterFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ArtistPageViewModel create(String artistId, String artistName, String openedFromSection) {
    return delegateFactory.get(artistId, artistName, openedFromSection);
  }

  // provider and factory each wrap a new bridge around the same delegate through l_2.a.
  public static c_2<ArtistPageViewModel.ArtistPageViewModelFactory> provider(ArtistPresenterFactory delegateFactory) {
    return l_2.a(new ArtistPresenterFactoryBridge(delegateFactory));
  }

  public static as.t_2<ArtistPageViewModel.ArtistPageViewModelFactory> factory(ArtistPresenterFactory delegateFactory) {
    return l_2.a(new ArtistPresenterFactoryBridge(delegateFactory));
  }
}
