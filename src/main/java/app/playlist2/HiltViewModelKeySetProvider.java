/*
 * Supplies the key-set flag for CreatePlaylistViewModel. get and the static provideEnabled both
 * return PlaylistBindingModule.EnabledFlagModule.provideEnabled(), which is true, and create
 * returns one shared instance.
 */
package app.playlist2;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class HiltViewModelKeySetProvider implements dagger.internal.Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static HiltViewModelKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provideEnabled() {
    return PlaylistBindingModule.EnabledFlagModule.provideEnabled();
  }

  private static final class InstanceHolder {
    /**
     * Created the first time InstanceHolder is used; class initialization in Java runs only once,
     * so every create call gets this one object.
     */
    private static final HiltViewModelKeySetProvider INSTANCE = new HiltViewModelKeySetProvider();

    static HiltViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
