/*
 * Adapts PlaylistPresenterFactory to the PlaylistDetailsViewModel.Factory interface by forwarding
 * each create call to its createPresenter.
 */
package app.playlist4;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;


@DaggerGenerated
public final class PlaylistPresenterFactoryImpl implements PlaylistDetailsViewModel.Factory {
  private final PlaylistPresenterFactory delegateFactory;

  PlaylistPresenterFactoryImpl(PlaylistPresenterFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Wraps one new adapter in an InstanceFactory, so every get() on the returned provider returns
   * that same adapter. createLazy does the same but returns the result as a
   * dagger.internal.Provider.
   */
  public static javax.inject.Provider<PlaylistDetailsViewModel.Factory> create(PlaylistPresenterFactory delegateFactory) {
    return InstanceFactory.create(new PlaylistPresenterFactoryImpl(delegateFactory));
  }

  public static dagger.internal.Provider<PlaylistDetailsViewModel.Factory> createLazy(
      PlaylistPresenterFactory delegateFactory) {
    return InstanceFactory.create(new PlaylistPresenterFactoryImpl(delegateFactory));
  }

  @Override
  public PlaylistDetailsViewModel create(String playlistId, boolean isShared) {
    return this.delegateFactory.createPresenter(playlistId, isShared);
  }
}
