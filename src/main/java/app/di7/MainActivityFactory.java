/*
 * Exposes the current Activity as an activity-scoped MainActivity binding through
 * ActivityModule.provideMainActivity.
 */
package app.di7;

import android.app.Activity;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import net.bravatec.livephish.ui.activity.main.MainActivity;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
public final class MainActivityFactory implements Factory<MainActivity> {
  private final Provider<Activity> activityProvider;

  public MainActivityFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MainActivity get() {
    // The Activity is resolved on each call. Any reuse within the Activity depends on the scope
    // recorded on this class.
    return provideMainActivity(activityProvider.get());
  }

  public static MainActivityFactory create(Provider<Activity> activityProvider) {
    return new MainActivityFactory(activityProvider);
  }

  public static MainActivity provideMainActivity(Activity activity) {
    // A null from the module becomes a NullPointerException here rather than in a later consumer.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideMainActivity(activity));
  }
}
