/*
 * Builds the singleton PlayerStateRepository from the application Context, UserPreferences and a
 * TokenSource. get() pulls one instance from each provider in a fixed order and passes them to the
 * static provide method, which delegates to AppServicesModule and rejects a null result.
 */
package app.di7;

import android.content.Context;
import app.authorization.TokenSource;
import player.PlayerStateRepository;
import app.preferences.UserPreferences;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * The qualifier metadata records that the Context dependency is the application-qualified one, not
 * an Activity context.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class AccountRepositoryFactory implements Factory<PlayerStateRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<UserPreferences> userStorageProvider;

  private final Provider<TokenSource> accountInfoProvider;

  public AccountRepositoryFactory(Provider<Context> contextProvider,
      Provider<UserPreferences> userStorageProvider, Provider<TokenSource> accountInfoProvider) {
    this.contextProvider = contextProvider;
    this.userStorageProvider = userStorageProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public PlayerStateRepository get() {
    // Each call resolves all three providers and builds a new repository, because no instance is
    // cached here.
    return provideAccountRepository(contextProvider.get(), userStorageProvider.get(), accountInfoProvider.get());
  }

  public static AccountRepositoryFactory create(Provider<Context> contextProvider,
      Provider<UserPreferences> userStorageProvider, Provider<TokenSource> accountInfoProvider) {
    return new AccountRepositoryFactory(contextProvider, userStorageProvider, accountInfoProvider);
  }

  public static PlayerStateRepository provideAccountRepository(Context context,
      UserPreferences userStorage, TokenSource accountInfo) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null repository.
    return Preconditions.checkNotNullFromProvides(AppServicesModule.INSTANCE.provideBackgroundWorker(context, userStorage, accountInfo));
  }
}
