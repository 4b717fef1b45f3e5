/*
 * Turns a QualityManager into the AnalyticsListener returned by
 * AudioFormatModule.provideEventTime, and fails fast when that module method returns null.
 */
package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import quality.QualityManager;

/**
 * Produces AnalyticsListener from the QualityManager alone. Nothing is cached, so each get() yields a
 * fresh value.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AudioFormatFactory implements Factory<AnalyticsListener> {
  private final Provider<QualityManager> audioFormatDetectorProvider;

  public AudioFormatFactory(Provider<QualityManager> audioFormatDetectorProvider) {
    this.audioFormatDetectorProvider = audioFormatDetectorProvider;
  }

  @Override
  public AnalyticsListener get() {
    // The QualityManager is fetched from its provider on every call, so the module sees whichever
    // instance that provider hands out at that moment.
    return provide(audioFormatDetectorProvider.get());
  }

  public static AudioFormatFactory create(
      Provider<QualityManager> audioFormatDetectorProvider) {
    return new AudioFormatFactory(audioFormatDetectorProvider);
  }

  /**
   * Callers already holding a QualityManager can use this static method and skip the provider.
   * Preconditions.checkNotNullFromProvides throws NullPointerException when the module returns
   * null, so null never reaches an injection site.
   */
  public static AnalyticsListener provide(QualityManager audioFormatDetector) {
    return Preconditions.checkNotNullFromProvides(AudioFormatModule.INSTANCE.provideEventTime(audioFormatDetector));
  }
}
