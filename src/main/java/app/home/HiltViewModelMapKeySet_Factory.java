/*
 * Supplies the Boolean for the HiltViewModelMap KeySet qualifier by delegating to
 * HiltViewModelKeySetModule.providesKeySetEnabled, which returns true. create always returns the
 * one shared instance held in InstanceHolder, which the JVM builds when that holder class is first
 * used.
 */
package app.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@dagger.internal.QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@dagger.internal.ScopeMetadata
public final class HiltViewModelMapKeySet_Factory implements Factory<Boolean> {
  public static HiltViewModelMapKeySet_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean keySet() {
    return HiltViewModelModule.HiltViewModelKeySetModule.providesKeySetEnabled();
  }

  @Override
  public Boolean get() {
    return keySet();
  }

  private static final class InstanceHolder {
    private static final HiltViewModelMapKeySet_Factory INSTANCE = new HiltViewModelMapKeySet_Factory();
  }
}
