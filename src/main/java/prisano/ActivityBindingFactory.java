package prisano;

import android.app.Activity;

import as.e_2;
import as.h_2;
import as.s_2;
import as.w_2;
import as.x_2;

import du.c_2;

@e_2
@w_2
@x_2("dagger.hilt.android.scopes.ActivityScoped")
public final class ActivityBindingFactory implements h_2<SystemBarsController> {
  private final c_2<Activity> activityProvider;

  public ActivityBindingFactory(c_2<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SystemBarsController get() {
    // The activity is read from the provider on every call, and this class keeps no result. Each
    // get() asks the factory for a controller again.
    return provide(activityProvider.get());
  }

  public static ActivityBindingFactory create(c_2<Activity> activityProvider) {
    return new ActivityBindingFactory(activityProvider);
  }

  public static SystemBarsController provide(Activity activity) {
    return s_2.f(SystemBarsControllerFactory.INSTANCE.createSystemBarsController(activity));
  }
}
