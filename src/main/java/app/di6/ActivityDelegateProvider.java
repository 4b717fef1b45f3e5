/*
 * Builds a PermissionManager for one activity by pulling an Activity, a Context and a
 * PermissionListener from three injected providers and handing them to
 * ActivityBindingModule.provideActivityPresenter. Instances come from create. Each get call
 * resolves all three providers afresh, so any reuse of those objects depends on the providers
 * themselves. The static provideActivityDelegate holds the null check, which lets callers that
 * already have the values skip the providers.
 */
package app.di6;

import android.app.Activity;
import android.content.Context;
import permission.PermissionManager;
import permission.PermissionManager.PermissionListener;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ActivityDelegateProvider implements Factory<PermissionManager> {
  private final Provider<Activity> activityProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PermissionListener> delegateProvider;

  public ActivityDelegateProvider(Provider<Activity> activityProvider,
      Provider<Context> contextProvider, Provider<PermissionListener> delegateProvider) {
    this.activityProvider = activityProvider;
    this.contextProvider = contextProvider;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public PermissionManager get() {
    // Java evaluates these arguments left to right, so the activity is resolved before the
    // context, and the context before the listener.
    return provideActivityDelegate(activityProvider.get(), contextProvider.get(), delegateProvider.get());
  }

  public static ActivityDelegateProvider create(Provider<Activity> activityProvider,
      Provider<Context> contextProvider, Provider<PermissionListener> delegateProvider) {
    return new ActivityDelegateProvider(activityProvider, contextProvider, delegateProvider);
  }

  public static PermissionManager provideActivityDelegate(Activity activity, Context context,
      PermissionListener delegate) {
    return Preconditions.checkNotNullFromProvides(ActivityBindingModule.INSTANCE.provideActivityPresenter(activity, context, delegate));
  }
}
