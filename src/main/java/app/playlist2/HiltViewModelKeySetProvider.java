package app.playlist2;

import as.e_2;
import as.w_2;
import as.x_2;

@e_2
@w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x_2
public final class HiltViewModelKeySetProvider implements as.h_2<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the constant true on every call.
    return provideEnabled();
  }

  public static HiltViewModelKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provideEnabled() {
    return PlaylistBindingModule.EnabledFlagModule.provideEnabled();
  }

  private static final class InstanceHolder {
    private static final HiltViewModelKeySetProvider INSTANCE = new HiltViewModelKeySetProvider();

    static HiltViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
