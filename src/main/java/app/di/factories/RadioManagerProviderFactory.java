/*
 * Produces an AudioTracker wrapping a RadioManager via
 * AudioTrackerModule.provideRadioManagerTracker. create stores the radio manager provider; get
 * resolves it and forwards to the static provide, which callers already holding a RadioManager can
 * use directly.
 */
package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import radio.RadioManager;
import tracking.AudioTracker;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class RadioManagerProviderFactory implements Factory<AudioTracker> {
  /**
   * Queried once per get; the factory keeps no RadioManager of its own.
   */
  private final Provider<RadioManager> radioManagerProvider;

  public RadioManagerProviderFactory(Provider<RadioManager> radioManagerProvider) {
    this.radioManagerProvider = radioManagerProvider;
  }

  @Override
  public AudioTracker get() {
    return provide(radioManagerProvider.get());
  }

  public static RadioManagerProviderFactory create(Provider<RadioManager> radioManagerProvider) {
    return new RadioManagerProviderFactory(radioManagerProvider);
  }

  public static AudioTracker provide(RadioManager radioManager) {
    // Throws NullPointerException rather than return a null tracker.
    return Preconditions.checkNotNullFromProvides(AudioTrackerModule.INSTANCE.provideRadioManagerTracker(radioManager));
  }
}
