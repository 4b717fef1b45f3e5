/*
 * Dagger factory for the key-set boolean. It delegates to
 * AlwaysEnabledModule.provideAlwaysEnabled, so get always returns true.
 */
package app.hilt.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class KeySetBooleanProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideBoolean();
  }

  public static KeySetBooleanProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideBoolean() {
    return HiltViewModelModule.AlwaysEnabledModule.provideAlwaysEnabled();
  }

  /**
   * The holder class delays building the single stateless instance until create first touches it,
   * relying on class-initialization laziness.
   */
  private static final class InstanceHolder {
    private static final KeySetBooleanProvider INSTANCE = new KeySetBooleanProvider();
  }
}
