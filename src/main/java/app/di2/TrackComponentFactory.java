/*
 * Builds the AudioFocusController from a Context, a PlaybackTarget and AudioAttributes via
 * ControllerModule.provideController. SourceComponentFactory yields a PlaybackTarget from the
 * PlaybackManager. PlayerFactory and ControllerFactory both take an AudioFocusController as input.
 * get() resolves all three inputs on each call and keeps nothing.
 */
package app.di2;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import audio.focus.AudioFocusController;
import audio.focus.PlaybackTarget;
import com.google.android.exoplayer2.audio.AudioAttributes;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class TrackComponentFactory implements Factory<AudioFocusController> {
  private final Provider<Context> contextProvider;

  private final Provider<PlaybackTarget> sourceProvider;

  private final Provider<AudioAttributes> audioProvider;

  public TrackComponentFactory(Provider<Context> contextProvider,
      Provider<PlaybackTarget> sourceProvider, Provider<AudioAttributes> audioProvider) {
    this.contextProvider = contextProvider;
    this.sourceProvider = sourceProvider;
    this.audioProvider = audioProvider;
  }

  @Override
  public AudioFocusController get() {
    // Evaluation is left to right: the Context, then the PlaybackTarget, then the AudioAttributes,
    // and the module receives them in that order.
    return provideTrackComponent(contextProvider.get(), sourceProvider.get(), audioProvider.get());
  }

  public static TrackComponentFactory create(Provider<Context> contextProvider,
      Provider<PlaybackTarget> sourceProvider, Provider<AudioAttributes> audioProvider) {
    return new TrackComponentFactory(contextProvider, sourceProvider, audioProvider);
  }

  public static AudioFocusController provideTrackComponent(Context context, PlaybackTarget source,
      AudioAttributes audio) {
    // The three values pass through unchanged, and a null return from the module fails here.
    return Preconditions.checkNotNullFromProvides(
        ControllerModule.INSTANCE.provideController(context, source, audio));
  }
}
