/*
 * Supplies an activity-scoped DeviceRouter, which PermissionModule.providePermissionDelegate
 * builds from a SubscriptionProvider, a Player and a PermissionManager. get() fetches the three
 * values, the subscription first, and passes them to the static newInstance, which rejects a null
 * result with NullPointerException. No Context or Activity is fetched directly, and the factory
 * caches nothing, so each get() calls the module again.
 */
package app.di7;

import permission.PermissionManager;
import app.playback.ui.Player;
import subscription.SubscriptionProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import playback.remote.DeviceRouter;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class PlaybackControllerFactory2 implements Factory<DeviceRouter> {
  private final Provider<SubscriptionProvider> subscriptionProvider;

  /**
   * Supplies the Player value that newInstance passes on under the name playbackManager.
   */
  private final Provider<Player> playbackManagerProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  public PlaybackControllerFactory2(Provider<SubscriptionProvider> subscriptionProvider,
      Provider<Player> playbackManagerProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    this.subscriptionProvider = subscriptionProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public DeviceRouter get() {
    return newInstance(subscriptionProvider.get(), playbackManagerProvider.get(), permissionManagerProvider.get());
  }

  public static PlaybackControllerFactory2 create(
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<Player> playbackManagerProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    return new PlaybackControllerFactory2(subscriptionProvider, playbackManagerProvider, permissionManagerProvider);
  }

  public static DeviceRouter newInstance(SubscriptionProvider subscriptionProvider,
      Player playbackManager, PermissionManager permissionManager) {
    // newInstance bypasses the providers, so a caller who uses it directly must supply all three
    // values.
    return Preconditions.checkNotNull(PermissionModule.INSTANCE.providePermissionDelegate(subscriptionProvider, playbackManager, permissionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
