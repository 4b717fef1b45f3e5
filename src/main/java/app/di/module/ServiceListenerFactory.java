/*
 * Exposes a DefaultMqaUpdatesListener as an MqaInfoListener through
 * AudioModule.provideAudioProcessorBinding. AudioProcessorFactory takes that MqaInfoListener type
 * as input, and DefaultMqaUpdatesListenerFactory maps the same source type to AudioFormatDetector.
 */
package app.di.module;

import app.playback3.DefaultMqaUpdatesListener;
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
public final class ServiceListenerFactory implements Factory<MqaInfoListener> {
  private final Provider<DefaultMqaUpdatesListener> listenerProvider;

  public ServiceListenerFactory(Provider<DefaultMqaUpdatesListener> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public MqaInfoListener get() {
    // Fetches the listener from its provider on every call; no result is kept.
    return provideServiceListener(listenerProvider.get());
  }

  public static ServiceListenerFactory create(
      Provider<DefaultMqaUpdatesListener> listenerProvider) {
    return new ServiceListenerFactory(listenerProvider);
  }

  public static MqaInfoListener provideServiceListener(DefaultMqaUpdatesListener listener) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(AudioModule.INSTANCE.provideAudioProcessorBinding(listener));
  }
}
