package app.playlist2;

import as.e_2;

import du.c_2;

import java.util.List;

@e_2
public final class PlaylistTaskFactoryImpl implements CreatePlaylistViewModel.Factory {
  private final PlaylistTaskFactory delegateFactory;

  PlaylistTaskFactoryImpl(PlaylistTaskFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CreatePlaylistViewModel createTask(List<String> trackIdList) {
    return delegateFactory.createTask(trackIdList);
  }

  /**
   * create and createLazy both wrap a new adapter through as.l_2.a. They differ only in their
   * declared return type.
   */
  public static c_2<CreatePlaylistViewModel.Factory> create(
      PlaylistTaskFactory delegateFactory) {
    return as.l_2.a(new PlaylistTaskFactoryImpl(delegateFactory));
  }

  public static as.t_2<CreatePlaylistViewModel.Factory> createLazy(
      PlaylistTaskFactory delegateFactory) {
    return as.l_2.a(new PlaylistTaskFactoryImpl(delegateFactory));
  }
}
