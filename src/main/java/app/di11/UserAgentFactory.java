/*
 * Produces the user-agent string from an Android Context and an app-name string: get() reads both
 * providers and passes them through the static provideUserAgent to the module's method of the same
 * name, whose result must not be null.
 */
package app.di11;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Three qualifiers are recorded: ApplicationContext from Hilt for the Context, plus UserAgent and
 * AppName, which separate the String result from the String input.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"net.bravatec.app_common.di.qualifier.UserAgent", "dagger.hilt.android.qualifiers.ApplicationContext", "net.bravatec.app_common.di.qualifier.AppName"})
@DaggerGenerated
public final class UserAgentFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  private final Provider<String> appNameProvider;

  public UserAgentFactory(Provider<Context> contextProvider, Provider<String> appNameProvider) {
    this.contextProvider = contextProvider;
    this.appNameProvider = appNameProvider;
  }

  @Override
  public String get() {
    // Each call reads both providers again and recomputes the string.
    return provideUserAgent(contextProvider.get(), appNameProvider.get());
  }

  public static UserAgentFactory create(Provider<Context> contextProvider,
      Provider<String> appNameProvider) {
    return new UserAgentFactory(contextProvider, appNameProvider);
  }

  public static String provideUserAgent(Context context, String appName) {
    // A null string from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(HttpClientModule.INSTANCE.provideUserAgent(context, appName));
  }
}
