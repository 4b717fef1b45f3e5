/*
 * Supplies an ActivityComponent for activity scope. It fetches the current Activity, a
 * SubscriptionManager2, a SubscriptionProvider and UserPreferences from their providers and hands
 * them to ActivityComponentModule.provideActivityComponent. Dagger calls create once with the four
 * providers, then calls get whenever it needs a value, while newInstance is the static path that
 * takes ready values and skips the providers. Nothing is cached here, so every get() fetches all
 * four dependencies again and calls the module method again.
 */
package app.di7;

import android.app.Activity;
import app.activity.ActivityComponent;
import app.preferences.UserPreferences;
import subscription.SubscriptionProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import subscription.SubscriptionManager2;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class ActivityPermissionFactory implements Factory<ActivityComponent> {
  /**
   * Held until get() runs; a null provider is accepted here and fails with NullPointerException
   * only when get() calls it.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<SubscriptionManager2> subscriptionManagerProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<UserPreferences> userStorageProvider;

  public ActivityPermissionFactory(Provider<Activity> activityProvider,
      Provider<SubscriptionManager2> subscriptionManagerProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<UserPreferences> userStorageProvider) {
    this.activityProvider = activityProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public ActivityComponent get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order, the
    // activity first.
    return newInstance(activityProvider.get(), subscriptionManagerProvider.get(), subscriptionProvider.get(), userStorageProvider.get());
  }

  public static ActivityPermissionFactory create(Provider<Activity> activityProvider,
      Provider<SubscriptionManager2> subscriptionManagerProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<UserPreferences> userStorageProvider) {
    return new ActivityPermissionFactory(activityProvider, subscriptionManagerProvider, subscriptionProvider, userStorageProvider);
  }

  public static ActivityComponent newInstance(Activity activity,
      SubscriptionManager2 subscriptionManager, SubscriptionProvider subscriptionProvider,
      UserPreferences userStorage) {
    // A null result from the module method becomes a NullPointerException carrying this message,
    // so no null ever becomes the bound value.
    return Preconditions.checkNotNull(ActivityComponentModule.INSTANCE.provideActivityComponent(activity, subscriptionManager, subscriptionProvider, userStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
