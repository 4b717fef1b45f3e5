package app.di7;

import app.download.LocalPlayListsController;
import app.offline.AvailabilityChecker;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Supplies AvailabilityChecker backed by the LocalPlayListsController binding. Each get() resolves
 * that controller through its provider before calling the module.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class PlaylistRepositoryFactory2 implements Factory<AvailabilityChecker> {
  private final Provider<LocalPlayListsController> localPlayListsControllerProvider;

  public PlaylistRepositoryFactory2(
      Provider<LocalPlayListsController> localPlayListsControllerProvider) {
    this.localPlayListsControllerProvider = localPlayListsControllerProvider;
  }

  @Override
  public AvailabilityChecker get() {
    return providePlaylistRepository(localPlayListsControllerProvider.get());
  }

  public static PlaylistRepositoryFactory2 create(
      Provider<LocalPlayListsController> localPlayListsControllerProvider) {
    return new PlaylistRepositoryFactory2(localPlayListsControllerProvider);
  }

  public static AvailabilityChecker providePlaylistRepository(
      LocalPlayListsController localPlayListsController) {
    // Throws NullPointerException if ServiceModule returns null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAvailabilityChecker(localPlayListsController));
  }
}
