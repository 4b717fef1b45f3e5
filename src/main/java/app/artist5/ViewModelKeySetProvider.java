/*
 * Exposes the key-set entry from ViewModelModule as a Factory<Boolean>. create returns one shared
 * instance, and get forwards to provideEnabled.
 */
package app.artist5;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
public final class ViewModelKeySetProvider implements Factory<Boolean> {
  /**
   * Holder idiom: INSTANCE is built when Holder is first loaded, which happens on the first create
   * call. Class initialization locking makes sure only one instance is built.
   */
  private static final class Holder {
    private static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();

    static ViewModelKeySetProvider instance() {
      return INSTANCE;
    }
  }

  public static ViewModelKeySetProvider create() {
    return Holder.instance();
  }

  public static boolean provideKeySet() {
    return ViewModelModule.ViewModelKeySetModule.provideEnabled();
  }

  @Override
  public Boolean get() {
    return provideKeySet();
  }
}
