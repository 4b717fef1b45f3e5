/*
 * Resolves the AvailabilityChecker binding. In ServiceModule this binding is the
 * LocalPlayListsController instance itself, so both types name one object. The factory keeps no
 * instance: each get() asks the provider again, and create() only wraps the provider.
 */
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
public final class AvailabilityCheckerFactory implements Factory<AvailabilityChecker> {
  /**
   * Read on each get(), not at construction, so building the factory does not build the
   * controller.
   */
  private final Provider<LocalPlayListsController> localPlayListsControllerProvider;

  public AvailabilityCheckerFactory(
      Provider<LocalPlayListsController> localPlayListsControllerProvider) {
    this.localPlayListsControllerProvider = localPlayListsControllerProvider;
  }

  @Override
  public AvailabilityChecker get() {
    return providePlaylistRepository(localPlayListsControllerProvider.get());
  }

  public static AvailabilityCheckerFactory create(
      Provider<LocalPlayListsController> localPlayListsControllerProvider) {
    return new AvailabilityCheckerFactory(localPlayListsControllerProvider);
  }

  /**
   * For callers that already hold the controller. The result is the argument itself, typed up to
   * AvailabilityChecker.
   */
  public static AvailabilityChecker providePlaylistRepository(
      LocalPlayListsController localPlayListsController) {
    // Throws NullPointerException if ServiceModule returns null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAvailabilityChecker(localPlayListsController));
  }
}
