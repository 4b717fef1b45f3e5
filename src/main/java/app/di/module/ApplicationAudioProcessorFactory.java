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
 * Builds ac.f1_2 through AudioModule.provideAudioSink. The ApplicationContext qualifier means the
 * Context must come from the application-context binding, not an activity one.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ApplicationAudioProcessorFactory implements Factory<ac.f1_2> {
  private final Provider<Context> contextProvider;

  private final Provider<AudioProcessor> audioProcessorProvider;

  public ApplicationAudioProcessorFactory(Provider<Context> contextProvider,
      Provider<AudioProcessor> audioProcessorProvider) {
    this.contextProvider = contextProvider;
    this.audioProcessorProvider = audioProcessorProvider;
  }

  @Override
  public ac.f1_2 get() {
    // The Context is read before the AudioProcessor, matching the argument order.
    return provideApplicationAudioProcessor(contextProvider.get(), audioProcessorProvider.get());
  }

  public static ApplicationAudioProcessorFactory create(Provider<Context> contextProvider,
      Provider<AudioProcessor> audioProcessorProvider) {
    return new ApplicationAudioProcessorFactory(contextProvider, audioProcessorProvider);
  }

  public static ac.f1_2 provideApplicationAudioProcessor(Context context,
      AudioProcessor audioProcessor) {
    // Null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AudioModule.INSTANCE.provideAudioSink(context, audioProcessor));
  }
}
