/*
 * Adapts PlaylistTaskFactory to the CreatePlaylistViewModel.Factory interface by forwarding
 * create(trackIdList) to createTask.
 */
package app.playlist2;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import java.util.List;

@DaggerGenerated
public final class PlaylistTaskFactoryImpl implements CreatePlaylistViewModel.Factory {
  private final PlaylistTaskFactory delegateFactory;

  PlaylistTaskFactoryImpl(PlaylistTaskFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CreatePlaylistViewModel create(List<String> trackIdList) {
    // Each call builds a new view model, and the list is passed through unchanged.
    return delegateFactory.createTask(trackIdList);
  }

  /**
   * create and createLazy both wrap a new adapter through dagger.internal.InstanceFactory.a. They differ only in their
   * declared return type.
   */
  public static Provider<CreatePlaylistViewModel.Factory> create(
      PlaylistTaskFactory delegateFactory) {
    // Every get() on the returned provider yields this same adapter, so one adapter serves all
    // requests made through it.
    return dagger.internal.InstanceFactory.create(new PlaylistTaskFactoryImpl(delegateFactory));
  }

  public static dagger.internal.Provider<CreatePlaylistViewModel.Factory> createLazy(
      PlaylistTaskFactory delegateFactory) {
    return dagger.internal.InstanceFactory.create(new PlaylistTaskFactoryImpl(delegateFactory));
  }
}
