/*
 * Dagger factory for the singleton-scoped LivestreamDebugSettings, built by
 * ServiceModule.INSTANCE.provideDebugSettings from a Context that the qualifier metadata marks as
 * the application context.
 */
package app.di7;

import android.content.Context;

import app.config5.LivestreamDebugSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppConfigFactory implements Factory<LivestreamDebugSettings> {
  private final Provider<Context> contextProvider;

  public AppConfigFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LivestreamDebugSettings get() {
    // The Context is fetched from its provider on each call, and a null from the module throws
    // instead of being returned.
    return provideAppConfig(contextProvider.get());
  }

  public static AppConfigFactory create(Provider<Context> contextProvider) {
    return new AppConfigFactory(contextProvider);
  }

  public static LivestreamDebugSettings provideAppConfig(Context context) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideDebugSettings(context));
  }
}
