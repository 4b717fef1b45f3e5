/*
 * Supplies the singleton-scoped ImageLoader by passing the application Context, the
 * UserStashRepository, a SubscriptionProvider and an AccessController to
 * ServiceModule.provideImageLoader. get() fetches the four values in field order and delegates to
 * newInstance, which can also be called directly with values already in hand. The class holds only
 * the providers, so each get() repeats the fetches and the module call.
 */
package app.di7;

import android.content.Context;
import app.api2.AccessController;
import app.core.ImageLoader;
import app.playlist.UserStashRepository;
import subscription.SubscriptionProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PermissionsManagerFactory implements Factory<ImageLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<UserStashRepository> userStashRepositoryProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  /**
   * Holds the AccessController supplier; its value reaches the module under the parameter name
   * contentPermissions.
   */
  private final Provider<AccessController> contentPermissionsProvider;

  public PermissionsManagerFactory(Provider<Context> contextProvider,
      Provider<UserStashRepository> userStashRepositoryProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<AccessController> contentPermissionsProvider) {
    this.contextProvider = contextProvider;
    this.userStashRepositoryProvider = userStashRepositoryProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.contentPermissionsProvider = contentPermissionsProvider;
  }

  @Override
  public ImageLoader get() {
    return newInstance(contextProvider.get(), userStashRepositoryProvider.get(), subscriptionProvider.get(), contentPermissionsProvider.get());
  }

  public static PermissionsManagerFactory create(Provider<Context> contextProvider,
      Provider<UserStashRepository> userStashRepositoryProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<AccessController> contentPermissionsProvider) {
    return new PermissionsManagerFactory(contextProvider, userStashRepositoryProvider, subscriptionProvider, contentPermissionsProvider);
  }

  public static ImageLoader newInstance(Context context, UserStashRepository userStashRepository,
      SubscriptionProvider subscriptionProvider, AccessController contentPermissions) {
    // The arguments go to the module in this order: context, repository, subscription provider,
    // access controller. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(ServiceModule.INSTANCE.provideImageLoader(context, userStashRepository, subscriptionProvider, contentPermissions), "Cannot return null from a non-@Nullable @Provides method");
  }
}
