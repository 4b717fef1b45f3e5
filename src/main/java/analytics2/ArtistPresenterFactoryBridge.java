/*
 * Adapts ArtistPresenterFactory to the ArtistPageViewModelFactory interface by forwarding create
 * to the delegate's get with the same three strings.
 */
package analytics2;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ArtistPresenterFactoryBridge implements ArtistPageViewModel.ArtistPageViewModelFactory {
  private final ArtistPresenterFactory delegateFactory;

  // The constructor is package-private, so code outside this package obtains a bridge through
  // provider or factory.
  ArtistPresenterFactoryBridge(ArtistPresenterFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ArtistPageViewModel create(String artistId, String artistName, String openedFromSection) {
    return delegateFactory.get(artistId, artistName, openedFromSection);
  }

  // provider and factory each wrap a new bridge around the same delegate through InstanceFactory.a.
  public static Provider<ArtistPageViewModel.ArtistPageViewModelFactory> provider(ArtistPresenterFactory delegateFactory) {
    return InstanceFactory.create(new ArtistPresenterFactoryBridge(delegateFactory));
  }

  // This has the same body as provider and differs only in returning dagger.internal.Provider
  // instead of javax.inject.Provider.
  public static dagger.internal.Provider<ArtistPageViewModel.ArtistPageViewModelFactory> factory(ArtistPresenterFactory delegateFactory) {
    return InstanceFactory.create(new ArtistPresenterFactoryBridge(delegateFactory));
  }
}
