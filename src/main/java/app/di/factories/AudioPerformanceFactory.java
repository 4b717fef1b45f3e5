/*
 * Wraps an AudioPerformanceMonitor as an AudioTracker by delegating to
 * AudioTrackerModule.provideAudioPerformanceMonitorTracker. get() pulls the monitor from its
 * provider and routes it through the static provide, which throws NullPointerException if the
 * module yields null.
 */
package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.playback.analytics.AudioPerformanceMonitor;
import javax.inject.Provider;
import tracking.AudioTracker;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AudioPerformanceFactory implements Factory<AudioTracker> {
  /**
   * Held as a Provider rather than an instance, so the monitor is first requested when get() runs,
   * not when the factory is constructed.
   */
  private final Provider<AudioPerformanceMonitor> audioPerformanceMonitorProvider;

  public AudioPerformanceFactory(Provider<AudioPerformanceMonitor> audioPerformanceMonitorProvider) {
    this.audioPerformanceMonitorProvider = audioPerformanceMonitorProvider;
  }

  @Override
  public AudioTracker get() {
    return provide(audioPerformanceMonitorProvider.get());
  }

  public static AudioPerformanceFactory create(
      Provider<AudioPerformanceMonitor> audioPerformanceMonitorProvider) {
    return new AudioPerformanceFactory(audioPerformanceMonitorProvider);
  }

  public static AudioTracker provide(AudioPerformanceMonitor audioPerformanceMonitor) {
    return Preconditions.checkNotNullFromProvides(AudioTrackerModule.INSTANCE.provideAudioPerformanceMonitorTracker(audioPerformanceMonitor));
  }
}
