/*
 * Builds a PlaybackAnalytics for Dagger by taking an application Context and an int session
 * duration from two providers and passing both to AppModule.INSTANCE.provideDatabase. Both get()
 * and the static provideAmplitudeSession reach that same call, so code that already holds the two
 * values can skip the providers. Nothing is cached here: every get() reads both providers and
 * calls the module again.
 */
package analytics.di;

import android.content.Context;

import app.analytics5.PlaybackAnalytics;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "net.bravatec.analytics.di.qualifier.PlaybackSessionDurationMs"})
@DaggerGenerated
public final class AmplitudeSessionFactory implements Factory<PlaybackAnalytics> {
  private final Provider<Context> contextProvider;

  private final Provider<Integer> playbackSessionDurationMsProvider;

  public AmplitudeSessionFactory(Provider<Context> contextProvider,
      Provider<Integer> playbackSessionDurationMsProvider) {
    this.contextProvider = contextProvider;
    this.playbackSessionDurationMsProvider = playbackSessionDurationMsProvider;
  }

  @Override
  public PlaybackAnalytics get() {
    // The Integer from the duration provider is unboxed to int here, so a null duration throws
    // NullPointerException before the module is called.
    return provideAmplitudeSession(contextProvider.get(), playbackSessionDurationMsProvider.get());
  }

  public static AmplitudeSessionFactory create(Provider<Context> contextProvider,
      Provider<Integer> playbackSessionDurationMsProvider) {
    return new AmplitudeSessionFactory(contextProvider, playbackSessionDurationMsProvider);
  }

  public static PlaybackAnalytics provideAmplitudeSession(Context context,
      int playbackSessionDurationMs) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // PlaybackAnalytics never reaches the caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDatabase(context, playbackSessionDurationMs));
  }
}
