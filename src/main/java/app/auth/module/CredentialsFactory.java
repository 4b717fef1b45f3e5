/*
 * Builds the SessionRepository from an AuthenticatorService and a SessionCallback through
 * AuthModule.provideTokenProvider. The AuthenticatorService is the type OAuthSessionFactory
 * produces, and the resulting repository is the second input of AuthProviderFactory.
 */
package app.auth.module;

import app.auth3.SessionRepository;
import app.oauth.AuthenticatorService;
import app.auth3.SessionCallback;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CredentialsFactory implements Factory<SessionRepository> {
  // Supplies the AuthenticatorService, which is the first argument to provideTokenProvider.
  private final Provider<AuthenticatorService> sessionProvider;

  // Supplies the SessionCallback, which is the second argument.
  private final Provider<SessionCallback> settingsProvider;

  public CredentialsFactory(Provider<AuthenticatorService> sessionProvider,
      Provider<SessionCallback> settingsProvider) {
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SessionRepository get() {
    // Both dependencies are resolved on each call, and the module method runs again each time. No
    // instance is kept on this object.
    return provide(sessionProvider.get(), settingsProvider.get());
  }

  public static CredentialsFactory create(Provider<AuthenticatorService> sessionProvider,
      Provider<SessionCallback> settingsProvider) {
    return new CredentialsFactory(sessionProvider, settingsProvider);
  }

  public static SessionRepository provide(AuthenticatorService session, SessionCallback settings) {
    // A null repository from the module is turned into an exception here.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideTokenProvider(session, settings));
  }
}
