/*
 * Supplies a SecurityConfig by handing an injected Context to
 * ApplicationModule.provideAppPackageInfo and rejecting a null result. get() resolves the Context
 * provider on every call and passes it to the static provide, which callers that already hold a
 * Context can also call directly.
 */
package app.di.factories;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.cast.SecurityConfig;
import javax.inject.Provider;

/**
 * The Singleton scope is only recorded here, and Hilt's ApplicationContext qualifier marks the
 * injected Context as the application-wide one. get() still calls the module each time it runs, so
 * any single shared SecurityConfig must come from whatever caches this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppSettingsProviderFactory implements Factory<SecurityConfig> {
  private final Provider<Context> contextProvider;

  public AppSettingsProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SecurityConfig get() {
    return provide(contextProvider.get());
  }

  public static AppSettingsProviderFactory create(Provider<Context> contextProvider) {
    return new AppSettingsProviderFactory(contextProvider);
  }

  public static SecurityConfig provide(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideAppPackageInfo(context));
  }
}
