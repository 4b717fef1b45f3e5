/*
 * Exposes PlaybackManager as the PlaybackTarget. AudioFocusController is built from that target,
 * the audio attributes and a main-thread Handler. The same controller is then exposed as
 * FocusAware. All three bindings are created once per service component.
 */
package app.di2

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.playback2.PlaybackManager
import audio.focus.AudioFocusController
import audio.focus.FocusAware
import audio.focus.PlaybackTarget
import com.google.android.exoplayer2.audio.AudioAttributes
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ServiceScoped

/*
* ControllerModule - Hilt module providing controller-related components.
*
*
*/
@Module
@InstallIn(ServiceComponent::class)
internal object ControllerModule {

  @ServiceScoped
  @Provides
  fun bindControllerSource(playbackManager: PlaybackManager): PlaybackTarget {
    return playbackManager
  }

  @ServiceScoped
  @Provides
  fun provideController(
    @ApplicationContext context: Context,
    analytics: PlaybackTarget,
    audioAttributes: AudioAttributes
  ): AudioFocusController {
    // Because the handler is bound to the main looper, anything posted through it runs on the main
    // thread, whichever thread builds the controller.
    val handler = Handler(Looper.getMainLooper())
    return AudioFocusController(
      context,
      analytics,
      audioAttributes,
      handler
    )
  }

  @ServiceScoped
  @Provides
  fun bindController(controller: AudioFocusController): FocusAware {
    return controller
  }
}
