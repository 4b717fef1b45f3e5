/*
 * Builds an ExoPlayer AudioProcessor from an MqaInfoListener via
 * AudioModule.provideAudioProcessor. ServiceListenerFactory produces that listener type, and
 * ApplicationAudioProcessorFactory takes the processor type as input.
 */
package app.di.module;

import com.google.android.exoplayer2.audio.AudioProcessor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import player.mqa.MqaInfoListener;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class AudioProcessorFactory implements Factory<AudioProcessor> {
  private final Provider<MqaInfoListener> listenerProvider;

  public AudioProcessorFactory(Provider<MqaInfoListener> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public AudioProcessor get() {
    // The listener is pulled from its provider only here, each time get() runs.
    return provideAudioProcessor(listenerProvider.get());
  }

  /**
   * Returns a new factory on each call.
   */
  public static AudioProcessorFactory create(Provider<MqaInfoListener> listenerProvider) {
    return new AudioProcessorFactory(listenerProvider);
  }

  public static AudioProcessor provideAudioProcessor(MqaInfoListener listener) {
    // A null from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(AudioModule.INSTANCE.provideAudioProcessor(listener));
  }
}
