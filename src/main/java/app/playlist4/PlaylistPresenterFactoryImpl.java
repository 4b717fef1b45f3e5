package app.playlist4;

import as.e_2;
import as.l_2;
import as.t_2;

import du.c_2;

/**
 * Adapts PlaylistPresenterFactory to PlaylistDetailsViewModel.Factory, so callers supply only
 * playlistId and isShared.
 */
@e_2
public final class PlaylistPresenterFactoryImpl implements PlaylistDetailsViewModel.Factory {
  private final PlaylistPresenterFactory delegateFactory;

  PlaylistPresenterFactoryImpl(PlaylistPresenterFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * create and createLazy wrap the same adapter through the same call and differ only in the
   * declared return type.
   */
  public static c_2<PlaylistDetailsViewModel.Factory> create(PlaylistPresenterFactory delegateFactory) {
    return l_2.a(new PlaylistPresenterFactoryImpl(delegateFactory));
  }

  public static t_2<PlaylistDetailsViewModel.Factory> createLazy(
      PlaylistPresenterFactory delegateFactory) {
    return l_2.a(new PlaylistPresenterFactoryImpl(delegateFactory));
  }

  @Override
  public PlaylistDetailsViewModel create(String playlistId, boolean isShared) {
    return this.delegateFactory.createPresenter(playlistId, isShared);
  }
}
