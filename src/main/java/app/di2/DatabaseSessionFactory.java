/*
 * Creates the AccessChecker for the service scope from a Context and a SecurityConfig through
 * ServiceModule.provideBroadcastReceiver. get() resolves the Context and then the SecurityConfig,
 * and the static provideDatabaseSession forwards both unchanged before the null check.
 */
package app.di2;

import android.content.Context;
import app.playback.inject.AccessChecker;
import app.cast.SecurityConfig;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DatabaseSessionFactory implements Factory<AccessChecker> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the SecurityConfig that provideDatabaseSession receives as its second argument.
   */
  private final Provider<SecurityConfig> databaseProvider;

  public DatabaseSessionFactory(Provider<Context> contextProvider,
      Provider<SecurityConfig> databaseProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AccessChecker get() {
    return provideDatabaseSession(contextProvider.get(), databaseProvider.get());
  }

  public static DatabaseSessionFactory create(Provider<Context> contextProvider,
      Provider<SecurityConfig> databaseProvider) {
    return new DatabaseSessionFactory(contextProvider, databaseProvider);
  }

  public static AccessChecker provideDatabaseSession(Context context, SecurityConfig securityConfig) {
    // Both arguments reach the module untouched. A null return stops here with a
    // NullPointerException instead of reaching the service.
    return Preconditions.checkNotNullFromProvides(
        ServiceModule.INSTANCE.provideBroadcastReceiver(context, securityConfig));
  }
}
