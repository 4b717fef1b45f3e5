/*
 * Dagger factory that supplies EnabledModule's constant true as a Boolean. create returns one
 * shared instance, held by a nested class that the JVM initializes on first use.
 */
package app.events;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@dagger.internal.QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@dagger.internal.ScopeMetadata
public final class ViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static ViewModelKeySetProvider create() {
    return InstanceHolder.instance();
  }

  /**
   * Static form, so generated code can read the value without an instance.
   */
  public static boolean isEnabled() {
    return EventsPresenterModule.EnabledModule.isEnabled();
  }

  private static final class InstanceHolder {
    private static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();

    static ViewModelKeySetProvider instance() {
      return INSTANCE;
    }
  }
}
