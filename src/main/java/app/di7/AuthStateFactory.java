/*
 * Produces an activity-scoped BarcodeScannerBridge from ApiModule.provideApiService, passing
 * AuthService, UserApi and UserStashRepository as Lazy handles instead of values. get() wraps each
 * stored provider with DoubleCheck.lazy, so none of the three dependencies is created while the
 * bridge is built. Each one is fetched on the first Lazy.get(), and that same value is returned on
 * every later call.
 */
package app.di7;

import api.UserApi;
import app.api2.AuthService;
import app.barcodescanner.BarcodeScannerBridge;
import app.playlist.UserStashRepository;
import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class AuthStateFactory implements Factory<BarcodeScannerBridge> {
  private final Provider<AuthService> authRepositoryProvider;

  private final Provider<UserApi> showRedemptionServiceProvider;

  private final Provider<UserStashRepository> userStashRepositoryProvider;

  public AuthStateFactory(Provider<AuthService> authRepositoryProvider,
      Provider<UserApi> showRedemptionServiceProvider,
      Provider<UserStashRepository> userStashRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.showRedemptionServiceProvider = showRedemptionServiceProvider;
    this.userStashRepositoryProvider = userStashRepositoryProvider;
  }

  @Override
  public BarcodeScannerBridge get() {
    // Each call makes fresh Lazy wrappers, so bridges from two get() calls never share a memoized
    // value; any sharing comes only from the underlying providers.
    return newInstance(DoubleCheck.lazy(authRepositoryProvider), DoubleCheck.lazy(showRedemptionServiceProvider), DoubleCheck.lazy(userStashRepositoryProvider));
  }

  public static AuthStateFactory create(Provider<AuthService> authRepositoryProvider,
      Provider<UserApi> showRedemptionServiceProvider,
      Provider<UserStashRepository> userStashRepositoryProvider) {
    return new AuthStateFactory(authRepositoryProvider, showRedemptionServiceProvider, userStashRepositoryProvider);
  }

  public static BarcodeScannerBridge newInstance(Lazy<AuthService> authRepository,
      Lazy<UserApi> showRedemptionService, Lazy<UserStashRepository> userStashRepository) {
    // Only the returned bridge is null-checked; the Lazy handles are not resolved here.
    return Preconditions.checkNotNull(ApiModule.INSTANCE.provideApiService(authRepository, showRedemptionService, userStashRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
