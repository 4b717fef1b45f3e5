/*
 * Dagger factory that builds a DefaultMediaSessionCallback through
 * ServiceModule.provideSessionManager from a Context, an AccessChecker, PlaybackControls, an
 * AndroidAutoCallbackHandler and an AudioFocusController. The produced callback type is the one
 * MediaLibrarySessionFactory takes as its fifth input. get() resolves the five providers in field
 * order, and the static method rejects a null module result.
 */
package app.di2;

import android.content.Context;
import app.playback.inject.DefaultMediaSessionCallback;
import app.playback.inject.AccessChecker;
import app.playback.notification.PlaybackControls;
import app.automotive.AndroidAutoCallbackHandler;
import audio.focus.AudioFocusController;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ServicePlaybackHolderFactory implements Factory<DefaultMediaSessionCallback> {
  private final Provider<Context> contextProvider;

  private final Provider<AccessChecker> sourceProvider;

  /**
   * Despite the name, this provider supplies PlaybackControls; PlayerViewFactory consumes the same
   * type.
   */
  private final Provider<PlaybackControls> cacheProvider;

  private final Provider<AndroidAutoCallbackHandler> configProvider;

  private final Provider<AudioFocusController> repositoryProvider;

  public ServicePlaybackHolderFactory(Provider<Context> contextProvider,
      Provider<AccessChecker> sourceProvider, Provider<PlaybackControls> cacheProvider,
      Provider<AndroidAutoCallbackHandler> configProvider,
      Provider<AudioFocusController> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.sourceProvider = sourceProvider;
    this.cacheProvider = cacheProvider;
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DefaultMediaSessionCallback get() {
    // Arguments are evaluated left to right, so the Context provider runs first and the audio
    // focus provider last. If an earlier provider throws, the later ones are not called.
    return provideServicePlaybackHolder(contextProvider.get(), sourceProvider.get(), cacheProvider.get(), configProvider.get(), repositoryProvider.get());
  }

  public static ServicePlaybackHolderFactory create(Provider<Context> contextProvider,
      Provider<AccessChecker> sourceProvider, Provider<PlaybackControls> cacheProvider,
      Provider<AndroidAutoCallbackHandler> configProvider,
      Provider<AudioFocusController> repositoryProvider) {
    return new ServicePlaybackHolderFactory(contextProvider, sourceProvider, cacheProvider, configProvider, repositoryProvider);
  }

  /**
   * Can be called directly with ready values. A null result raises NullPointerException from
   * checkNotNullFromProvides.
   */
  public static DefaultMediaSessionCallback provideServicePlaybackHolder(Context context,
      AccessChecker source, PlaybackControls cache, AndroidAutoCallbackHandler config,
      AudioFocusController repository) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSessionManager(context, source, cache, config, repository));
  }
}
