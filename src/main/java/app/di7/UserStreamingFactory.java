/*
 * Turns a ProviderAvailability into a PurchaseChecker through ServiceModule's
 * provideUserStreaming. It resolves the availability provider on each get() and rejects a null
 * result.
 */
package app.di7;

import app.download.ProviderAvailability;
import purchase.PurchaseChecker;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UserStreamingFactory implements Factory<PurchaseChecker> {
  /**
   * ProviderAvailability is the type that UserPermissionsFactory in this package produces.
   */
  private final Provider<ProviderAvailability> userStreamingPermissionsProvider;

  public UserStreamingFactory(Provider<ProviderAvailability> userStreamingPermissionsProvider) {
    this.userStreamingPermissionsProvider = userStreamingPermissionsProvider;
  }

  public static UserStreamingFactory create(
      Provider<ProviderAvailability> userStreamingPermissionsProvider) {
    return new UserStreamingFactory(userStreamingPermissionsProvider);
  }

  public static PurchaseChecker provideUserStreaming(
      ProviderAvailability userStreamingPermissions) {
    // The module's return value passes through checkNotNullFromProvides, so a null becomes a
    // NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideUserStreaming(userStreamingPermissions));
  }

  @Override
  public PurchaseChecker get() {
    // Each get() makes one provider call and one module call.
    return provideUserStreaming(userStreamingPermissionsProvider.get());
  }
}
