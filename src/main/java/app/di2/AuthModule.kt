/*
 * Provides two Android Auto components, scoped to each service component. One is a callback
 * handler built from MediaBrowseSource and the application context. The other is a session tracker
 * built from the application context and PlaybackControls.
 */
package app.di2

import android.content.Context
import app.automotive.AndroidAutoCallbackHandler
import app.androidauto.AndroidAutoSessionTracker
import app.media.browse.MediaBrowseSource
import app.automotive.PlaybackControls
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ServiceScoped

/*
* AuthModule - Hilt module providing Android Auto components.
*
*
*/
@Module
@InstallIn(ServiceComponent::class)
internal object AuthModule {

  @ServiceScoped
  @Provides
  fun provideAuthRepository(
    browseSource: MediaBrowseSource,
    @ApplicationContext context: Context
  ): AndroidAutoCallbackHandler {
    return AndroidAutoCallbackHandler(browseSource, context)
  }

  /**
   * Like the handler above, the tracker is created once per service component.
   */
  @ServiceScoped
  @Provides
  fun provideAuthClient(
    @ApplicationContext context: Context,
    playbackControls: PlaybackControls
  ): AndroidAutoSessionTracker {
    return AndroidAutoSessionTracker(
      context,
      playbackControls
    )
  }
}
