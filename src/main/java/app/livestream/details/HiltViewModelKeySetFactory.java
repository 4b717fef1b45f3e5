package app.livestream.details;

import as.h_2;

@as.e_2
@as.w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@as.x_2
public final class HiltViewModelKeySetFactory implements h_2<Boolean> {
  @Override
  public Boolean get() {
    return keySetEnabled();
  }

  public static HiltViewModelKeySetFactory create() {
    // Every call returns the same instance. The holder class creates it on first use.
    return SingletonHolder.getInstance();
  }

  /**
   * Always true, because ActiveFlagModule.isEnabled() returns true.
   */
  public static boolean keySetEnabled() {
    return LivestreamDetailsModule.ActiveFlagModule.isEnabled();
  }

  private static final class SingletonHolder {
    private static final HiltViewModelKeySetFactory INSTANCE = new HiltViewModelKeySetFactory();

    static HiltViewModelKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
