/*
 * Assembles the ExoPlayer for each playback service. A DefaultAllocator feeds a
 * DefaultLoadControl, which goes to ExoPlayer.Builder together with the track selector, the audio
 * attributes, the analytics collector and the media source factory. LocalPlayer then wraps that
 * player with audio focus, the queue and the listener.
 */
package app.di2

import android.content.Context
import app.playback.cast.LocalPlayer
import app.playback2.CompositePlaybackListener
import app.playback.queue3.QueueManager
import audio.focus.AudioFocusController
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.MediaSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ServiceScoped

/*
* PlayerModule - Hilt module providing ExoPlayer and related components.
*
*
*/
@Module
@InstallIn(ServiceComponent::class)
object PlayerModule {

  /**
   * Target buffer size: 10 * 1024 * 1024 = 10,485,760 bytes. Since time thresholds are not
   * prioritized, loading stops at this byte size even when less than MIN_BUFFER_MS is buffered.
   */
  private const val CACHE_SIZE = 10 * 1024 * 1024
  /**
   * Minimum and maximum buffer are 30 s and 45 s. The 2500 and 5000 ms values passed with them are
   * the buffer needed to start playback and to resume after a rebuffer.
   */
  private const val MIN_BUFFER_MS = 30_000
  private const val MAX_BUFFER_MS = 45_000

  @ServiceScoped
  @Provides
  fun provideLoadControl(): com.google.android.exoplayer2.upstream.DefaultAllocator {
    // Setting trimOnReset to true frees unused memory when the allocator resets. Each allocation
    // is 655,360 bytes (10 × 65,536).
    return com.google.android.exoplayer2.upstream.DefaultAllocator(true, 655360)
  }

  @ServiceScoped
  @Provides
  fun provideAudioAttributes(): AudioAttributes {
    return AudioAttributes.Builder()
      .setAllowedCapturePolicy(3)
      .setContentType(2)
      .setUsage(1)
      .build()
  }

  /**
   * loadControl is the com.google.android.exoplayer2.LoadControl built by provideRenderers, which wraps the com.google.android.exoplayer2.upstream.DefaultAllocator from
   * provideLoadControl.
   */
  @ServiceScoped
  @Provides
  fun providePlayer(
    @ApplicationContext context: Context,
    renderersFactory: com.google.android.exoplayer2.RenderersFactory,
    mediaSourceFactory: MediaSource.Factory,
    trackSelector: com.google.android.exoplayer2.trackselection.MappingTrackSelector,
    loadControl: com.google.android.exoplayer2.LoadControl,
    audioAttributes: AudioAttributes,
    analyticsCollector: com.google.android.exoplayer2.analytics.AnalyticsCollector
  ): ExoPlayer {
    // Passing false to setAudioAttributes means ExoPlayer does not manage audio focus itself;
    // LocalPlayer gets AudioFocusController for that. With setHandleAudioBecomingNoisy(true),
    // playback pauses when audio output becomes noisy, such as a headset being unplugged.
    return ExoPlayer.Builder(
      context,
      renderersFactory,
      mediaSourceFactory
    )
      .setHandleAudioBecomingNoisy(true)
      .setWakeMode(2)
      .setTrackSelector(trackSelector)
      .setLoadControl(loadControl)
      .setUseLazyPreparation(true)
      .setAudioAttributes(audioAttributes, false)
      .setAnalyticsCollector(analyticsCollector)
      .build()
  }

  /**
   * Builds the com.google.android.exoplayer2.LoadControl that providePlayer receives as loadControl, using the size and buffer
   * constants above.
   */
  @ServiceScoped
  @Provides
  fun provideRenderers(
    allocator: com.google.android.exoplayer2.upstream.DefaultAllocator
  ): com.google.android.exoplayer2.LoadControl {
    return com.google.android.exoplayer2.DefaultLoadControl.Builder()
      .setAllocator(allocator)
      .setPrioritizeTimeOverSizeThresholds(false)
      .setBufferDurationsMs(MIN_BUFFER_MS, MAX_BUFFER_MS, 2500, 5000)
      .setTargetBufferBytes(CACHE_SIZE)
      .build()
  }

  @ServiceScoped
  @Provides
  fun provideNotifier(
    audioFocus: AudioFocusController,
    player: ExoPlayer,
    queue: QueueManager,
    listener: CompositePlaybackListener
  ): LocalPlayer {
    // These are the same service-scoped ExoPlayer and AudioFocusController instances that other
    // injection sites in this service receive.
    return LocalPlayer(audioFocus, player, queue, listener)
  }

  /**
   * Within a service, this single com.google.android.exoplayer2.trackselection.DefaultTrackSelector is both the player's trackSelector and the
   * ExoEventLogger's argument.
   */
  @ServiceScoped
  @Provides
  fun provideDatabase(@ApplicationContext context: Context): com.google.android.exoplayer2.trackselection.MappingTrackSelector {
    return com.google.android.exoplayer2.trackselection.DefaultTrackSelector(context)
  }
}
