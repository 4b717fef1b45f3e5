package app.di4;

import android.content.Context;

import as.DaggerGenerated;
import as.Factory;
import as.Preconditions;
import as.QualifierMetadata;
import as.ScopeMetadata;

import du.Provider;

import playback.telemetry.PlaybackTelemetryPreferences;

/**
 * Singleton scope metadata plus the ApplicationContext qualifier: the store is built from the
 * application context.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PreferencesFactory implements Factory<PlaybackTelemetryPreferences> {
  private final Provider<Context> contextProvider;

  public PreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlaybackTelemetryPreferences get() {
    // The context is requested on every call; this factory holds no preferences instance of its
    // own.
    return providePreferences(contextProvider.get());
  }

  public static PreferencesFactory create(Provider<Context> contextProvider) {
    return new PreferencesFactory(contextProvider);
  }

  public static PlaybackTelemetryPreferences providePreferences(Context context) {
    return Preconditions.f(PlaybackTrackerModule.INSTANCE.provideTelemetryStore(context));
  }
}
