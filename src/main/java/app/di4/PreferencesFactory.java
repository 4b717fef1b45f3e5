/*
 * Supplies PlaybackTelemetryPreferences by passing the application-qualified Android Context to
 * PlaybackTrackerModule.provideTelemetryStore. RejectedEventsUploaderFactory takes these
 * preferences alongside the DAO and the API.
 */
package app.di4;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import playback.telemetry.PlaybackTelemetryPreferences;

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
    // The context is requested only when preferences are requested.
    return providePreferences(contextProvider.get());
  }

  public static PreferencesFactory create(Provider<Context> contextProvider) {
    return new PreferencesFactory(contextProvider);
  }

  public static PlaybackTelemetryPreferences providePreferences(Context context) {
    // A null store from the module surfaces as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(PlaybackTrackerModule.INSTANCE.provideTelemetryStore(context));
  }
}
