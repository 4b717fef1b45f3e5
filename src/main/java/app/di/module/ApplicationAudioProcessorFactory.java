/*
 * Produces an ExoPlayer RenderersFactory for the service scope from a Context and an
 * AudioProcessor. Both are resolved from providers when get() runs and passed to
 * AudioModule.provideAudioSink in that order.
 */
package app.di.module;

import android.content.Context;
import com.google.android.exoplayer2.audio.AudioProcessor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds com.google.android.exoplayer2.RenderersFactory through AudioModule.provideAudioSink. The ApplicationContext qualifier means the
 * Context must come from the application-context binding, not an activity one.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ApplicationAudioProcessorFactory implements Factory<com.google.android.exoplayer2.RenderersFactory> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the AudioProcessor; AudioProcessorFactory in this package yields that type, building
   * it from an MqaInfoListener.
   */
  private final Provider<AudioProcessor> audioProcessorProvider;

  public ApplicationAudioProcessorFactory(Provider<Context> contextProvider,
      Provider<AudioProcessor> audioProcessorProvider) {
    this.contextProvider = contextProvider;
    this.audioProcessorProvider = audioProcessorProvider;
  }

  @Override
  public com.google.android.exoplayer2.RenderersFactory get() {
    // The Context resolves before the processor because arguments evaluate left to right. Each
    // call reaches the module again.
    return provideApplicationAudioProcessor(contextProvider.get(), audioProcessorProvider.get());
  }

  public static ApplicationAudioProcessorFactory create(Provider<Context> contextProvider,
      Provider<AudioProcessor> audioProcessorProvider) {
    return new ApplicationAudioProcessorFactory(contextProvider, audioProcessorProvider);
  }

  public static com.google.android.exoplayer2.RenderersFactory provideApplicationAudioProcessor(Context context,
      AudioProcessor audioProcessor) {
    // A null from provideAudioSink becomes a NullPointerException, so no caller receives a null
    // RenderersFactory.
    return Preconditions.checkNotNullFromProvides(AudioModule.INSTANCE.provideAudioSink(context, audioProcessor));
  }
}
