/*
 * Exposes a PlaybackManager as a PlaybackTarget through ControllerModule.bindControllerSource.
 * TrackComponentFactory consumes a PlaybackTarget when it builds the AudioFocusController.
 */
package app.di2;

import app.playback2.PlaybackManager;
import audio.focus.PlaybackTarget;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class SourceComponentFactory implements Factory<PlaybackTarget> {
  private final Provider<PlaybackManager> sourceProvider;

  public SourceComponentFactory(Provider<PlaybackManager> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public PlaybackTarget get() {
    // The PlaybackManager is looked up on each call, and no PlaybackTarget is retained by this
    // class.
    return provideSourceComponent(sourceProvider.get());
  }

  public static SourceComponentFactory create(Provider<PlaybackManager> sourceProvider) {
    return new SourceComponentFactory(sourceProvider);
  }

  public static PlaybackTarget provideSourceComponent(PlaybackManager source) {
    // A null result from the module is rejected before returning, and the PlaybackManager is
    // passed on unchanged.
    return Preconditions.checkNotNullFromProvides(
        ControllerModule.INSTANCE.bindControllerSource(source));
  }
}
