/*
 * Exposes a DefaultMqaUpdatesListener as an AudioFormatDetector through
 * CatalogModule.provideCatalogStore. NnAudioFormatDetectorFactory takes an AudioFormatDetector as
 * its input.
 */
package app.di.module;

import app.playback3.DefaultMqaUpdatesListener;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import quality.AudioFormatDetector;

/**
 * The Singleton scope is only recorded here as metadata; the factory itself caches nothing.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DefaultMqaUpdatesListenerFactory implements Factory<AudioFormatDetector> {
  private final Provider<DefaultMqaUpdatesListener> defaultMqaUpdatesListenerProvider;

  public DefaultMqaUpdatesListenerFactory(
      Provider<DefaultMqaUpdatesListener> defaultMqaUpdatesListenerProvider) {
    this.defaultMqaUpdatesListenerProvider = defaultMqaUpdatesListenerProvider;
  }

  @Override
  public AudioFormatDetector get() {
    // Fetches the listener and converts it on every call, so repeated calls reach the module
    // repeatedly.
    return provideDefaultMqaUpdatesListener(defaultMqaUpdatesListenerProvider.get());
  }

  public static DefaultMqaUpdatesListenerFactory create(
      Provider<DefaultMqaUpdatesListener> defaultMqaUpdatesListenerProvider) {
    return new DefaultMqaUpdatesListenerFactory(defaultMqaUpdatesListenerProvider);
  }

  public static AudioFormatDetector provideDefaultMqaUpdatesListener(
      DefaultMqaUpdatesListener defaultMqaUpdatesListener) {
    // A null from provideCatalogStore raises NullPointerException instead of passing null
    // downstream.
    return Preconditions.checkNotNullFromProvides(CatalogModule.INSTANCE.provideCatalogStore(defaultMqaUpdatesListener));
  }
}
