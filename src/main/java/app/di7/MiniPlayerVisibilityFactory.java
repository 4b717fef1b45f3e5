/*
 * Binds StateListener for the activity scope to what ActivityModule.provideStateListener builds
 * from a MiniPlayerVisibilityManager. Consumers can then depend on the listener type alone.
 */
package app.di7;

import app.playback.callback.StateListener;
import app.playback.track.MiniPlayerVisibilityManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
public final class MiniPlayerVisibilityFactory implements Factory<StateListener> {
  /**
   * Resolved only in get(), so constructing or creating the factory builds no manager.
   */
  private final Provider<MiniPlayerVisibilityManager> miniPlayerVisibilityManagerProvider;

  public MiniPlayerVisibilityFactory(
      Provider<MiniPlayerVisibilityManager> miniPlayerVisibilityManagerProvider) {
    this.miniPlayerVisibilityManagerProvider = miniPlayerVisibilityManagerProvider;
  }

  @Override
  public StateListener get() {
    // Nothing is cached here: each call resolves the manager provider and makes a new module call.
    return provideMiniPlayerVisibility(miniPlayerVisibilityManagerProvider.get());
  }

  public static MiniPlayerVisibilityFactory create(
      Provider<MiniPlayerVisibilityManager> miniPlayerVisibilityManagerProvider) {
    return new MiniPlayerVisibilityFactory(miniPlayerVisibilityManagerProvider);
  }

  public static StateListener provideMiniPlayerVisibility(
      MiniPlayerVisibilityManager miniPlayerVisibilityManager) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideStateListener(miniPlayerVisibilityManager));
  }
}
