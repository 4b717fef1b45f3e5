/*
 * Supplies the Hilt view-model key-set flag for PlaylistDetailsViewModel as a Dagger
 * Factory<Boolean>. It reads the flag from PlaylistModule.EnabledFlagModule.isEnabled, which
 * returns true, so both get() and isEnabled() yield true.
 */
package app.playlist4;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class PlaylistKeySetProvider implements Factory<Boolean> {
  public static PlaylistKeySetProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static boolean isEnabled() {
    boolean enabled = PlaylistModule.EnabledFlagModule.isEnabled();
    return enabled;
  }

  @Override
  public Boolean get() {
    return isEnabled();
  }

  /**
   * The holder class is initialized on the first getInstance call, so the single instance is built
   * lazily and only once, even if the first calls arrive at the same time.
   */
  private static final class InstanceHolder {
    private static final PlaylistKeySetProvider INSTANCE = new PlaylistKeySetProvider();

    static PlaylistKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
