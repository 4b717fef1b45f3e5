/*
 * Supplies the Boolean true, taken from LivestreamDetailsModule.ActiveFlagModule.isEnabled, under
 * the HiltViewModelMap.KeySet qualifier.
 */
package app.livestream.details;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@dagger.internal.ScopeMetadata
public final class HiltViewModelKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return keySetEnabled();
  }

  public static HiltViewModelKeySetFactory create() {
    return SingletonHolder.getInstance();
  }

  public static boolean keySetEnabled() {
    return LivestreamDetailsModule.ActiveFlagModule.isEnabled();
  }

  /**
   * Holder class: INSTANCE is created on the first create() call, and every later call returns
   * that one stateless factory.
   */
  private static final class SingletonHolder {
    private static final HiltViewModelKeySetFactory INSTANCE = new HiltViewModelKeySetFactory();

    static HiltViewModelKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
