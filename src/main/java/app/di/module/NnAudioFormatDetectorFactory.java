/*
 * Converts an AudioFormatDetector into a QualityManager through
 * CatalogModule.provideCatalogRepository. DefaultMqaUpdatesListenerFactory produces that input
 * type, and AmplitudeAnalyticsFactory and PlaybackPerformanceFactory take a QualityManager as
 * input.
 */
package app.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import quality.AudioFormatDetector;
import quality.QualityManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NnAudioFormatDetectorFactory implements Factory<QualityManager> {
  private final Provider<AudioFormatDetector> nnAudioFormatDetectorProvider;

  public NnAudioFormatDetectorFactory(
      Provider<AudioFormatDetector> nnAudioFormatDetectorProvider) {
    this.nnAudioFormatDetectorProvider = nnAudioFormatDetectorProvider;
  }

  @Override
  public QualityManager get() {
    // The detector is resolved from its provider on each call and then converted again.
    return provideNnAudioFormatDetector(nnAudioFormatDetectorProvider.get());
  }

  /**
   * Returns a fresh factory; nothing is shared between instances.
   */
  public static NnAudioFormatDetectorFactory create(
      Provider<AudioFormatDetector> nnAudioFormatDetectorProvider) {
    return new NnAudioFormatDetectorFactory(nnAudioFormatDetectorProvider);
  }

  public static QualityManager provideNnAudioFormatDetector(
      AudioFormatDetector nnAudioFormatDetector) {
    // A null from provideCatalogRepository is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CatalogModule.INSTANCE.provideCatalogRepository(nnAudioFormatDetector));
  }
}
