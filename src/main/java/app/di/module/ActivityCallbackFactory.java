/*
 * Adapts the current Activity into a PlaybackErrorListener through
 * ActivityModule.provideActivityHost, with one module call per get().
 */
package app.di.module;

import android.app.Activity;
import app.playback.error.PlaybackErrorListener;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class ActivityCallbackFactory implements Factory<PlaybackErrorListener> {
  private final Provider<Activity> activityProvider;

  public ActivityCallbackFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PlaybackErrorListener get() {
    return provideActivityCallback(activityProvider.get());
  }

  /**
   * Returns a new factory on each call; it keeps only the provider and resolves the Activity
   * later, in get().
   */
  public static ActivityCallbackFactory create(Provider<Activity> activityProvider) {
    return new ActivityCallbackFactory(activityProvider);
  }

  public static PlaybackErrorListener provideActivityCallback(Activity activity) {
    // A null from provideActivityHost becomes a NullPointerException here instead of a null
    // listener passed on to dependents.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideActivityHost(activity));
  }
}
