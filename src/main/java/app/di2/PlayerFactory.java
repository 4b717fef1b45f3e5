/*
 * Assembles the service-scoped LocalPlayer from four collaborators, all passed to
 * PlayerModule.provideNotifier: an AudioFocusController, an ExoPlayer, a QueueManager and a
 * CompositePlaybackListener. TrackComponentFactory yields an AudioFocusController from a Context,
 * a PlaybackTarget and AudioAttributes, and NamedSessionPlayerFactory takes a LocalPlayer as
 * input. No LocalPlayer is stored here; each get() makes a new module call.
 */
package app.di2;

import app.playback.cast.LocalPlayer;
import app.playback.queue3.QueueManager;
import app.playback2.CompositePlaybackListener;
import audio.focus.AudioFocusController;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.google.android.exoplayer2.ExoPlayer;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class PlayerFactory implements Factory<LocalPlayer> {
  private final Provider<AudioFocusController> sourceProvider;

  /**
   * The ExoPlayer is requested only inside get(), so creating this factory does not create a
   * player or the other three inputs.
   */
  private final Provider<ExoPlayer> exoPlayerProvider;

  private final Provider<QueueManager> eventProvider;

  private final Provider<CompositePlaybackListener> trackProvider;

  public PlayerFactory(Provider<AudioFocusController> sourceProvider,
      Provider<ExoPlayer> exoPlayerProvider, Provider<QueueManager> eventProvider,
      Provider<CompositePlaybackListener> trackProvider) {
    this.sourceProvider = sourceProvider;
    this.exoPlayerProvider = exoPlayerProvider;
    this.eventProvider = eventProvider;
    this.trackProvider = trackProvider;
  }

  @Override
  public LocalPlayer get() {
    // Java evaluates arguments left to right, so the providers run in this order: focus
    // controller, ExoPlayer, queue, listener.
    return providePlayer(sourceProvider.get(), exoPlayerProvider.get(), eventProvider.get(), trackProvider.get());
  }

  public static PlayerFactory create(Provider<AudioFocusController> sourceProvider,
      Provider<ExoPlayer> exoPlayerProvider, Provider<QueueManager> eventProvider,
      Provider<CompositePlaybackListener> trackProvider) {
    return new PlayerFactory(sourceProvider, exoPlayerProvider, eventProvider, trackProvider);
  }

  public static LocalPlayer providePlayer(AudioFocusController source, ExoPlayer exoPlayer,
      QueueManager event, CompositePlaybackListener track) {
    // The four arguments go to provideNotifier in the same order. A null return throws before any
    // caller sees it.
    return Preconditions.checkNotNullFromProvides(
        PlayerModule.INSTANCE.provideNotifier(source, exoPlayer, event, track));
  }
}
