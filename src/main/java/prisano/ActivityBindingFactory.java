/*
 * A Dagger factory, with activity-scoped metadata, that gets the current Activity and has
 * SystemBarsControllerFactory.INSTANCE build a SystemBarsController for it.
 */
package prisano;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
public final class ActivityBindingFactory implements Factory<SystemBarsController> {
  private final Provider<Activity> activityProvider;

  public ActivityBindingFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SystemBarsController get() {
    // Each call asks the activity provider again and builds a new controller.
    return provide(activityProvider.get());
  }

  public static ActivityBindingFactory create(Provider<Activity> activityProvider) {
    return new ActivityBindingFactory(activityProvider);
  }

  public static SystemBarsController provide(Activity activity) {
    // If the factory returns null, checkNotNullFromProvides throws rather than passing null on.
    return Preconditions.checkNotNullFromProvides(SystemBarsControllerFactory.INSTANCE.createSystemBarsController(activity));
  }
}
