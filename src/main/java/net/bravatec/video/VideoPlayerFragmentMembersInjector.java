/*
 * Sets seven fields of a VideoPlayerFragment from seven providers, one per field. injectMembers
 * asks each provider for a value and hands it to a static setter that writes the matching field,
 * in a fixed order. The static setters can also be called on their own to set a single field, and
 * create builds the injector from the providers.
 */
package net.bravatec.video;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.player.controls.PlayerOverlay;
import app.player.controls.StateRenderer;

import app.playback.ui.Player;

import app.pip.PipController2;

import video.util.VideoDiffHelper;

import app.playback4.PlaybackViewModelAssistedFactory;

@DaggerGenerated
@QualifierMetadata
public final class VideoPlayerFragmentMembersInjector implements MembersInjector<VideoPlayerFragment> {
  /**
   * Each provider's get is called once per injectMembers call, so whether fragments share an
   * instance is up to the provider.
   */
  private final Provider<PlaybackViewModelAssistedFactory> viewModelFactoryProvider;

  private final Provider<Player> playbackManagerProvider;

  private final Provider<StateRenderer> errorStrategyProvider;

  private final Provider<PipController2> pictureInPictureManagerProvider;

  private final Provider<PlayerOverlay.Factory> playerViewStrategyFactoryProvider;

  private final Provider<VideoDiffHelper> videoDiffHelperProvider;

  /**
   * Provides the type nested in VideoPlayerFragment that ends up in its hostConfig field.
   */
  private final Provider<VideoPlayerFragment.PlayerHost> setupDelegateProvider;

  public VideoPlayerFragmentMembersInjector(
      Provider<PlaybackViewModelAssistedFactory> viewModelFactoryProvider,
      Provider<Player> playbackManagerProvider,
      Provider<StateRenderer> errorStrategyProvider,
      Provider<PipController2> pictureInPictureManagerProvider,
      Provider<PlayerOverlay.Factory> playerViewStrategyFactoryProvider,
      Provider<VideoDiffHelper> videoDiffHelperProvider,
      Provider<VideoPlayerFragment.PlayerHost> setupDelegateProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.errorStrategyProvider = errorStrategyProvider;
    this.pictureInPictureManagerProvider = pictureInPictureManagerProvider;
    this.playerViewStrategyFactoryProvider = playerViewStrategyFactoryProvider;
    this.videoDiffHelperProvider = videoDiffHelperProvider;
    this.setupDelegateProvider = setupDelegateProvider;
  }

  public static MembersInjector<VideoPlayerFragment> create(
      Provider<PlaybackViewModelAssistedFactory> viewModelFactoryProvider,
      Provider<Player> playbackManagerProvider,
      Provider<StateRenderer> errorStrategyProvider,
      Provider<PipController2> pictureInPictureManagerProvider,
      Provider<PlayerOverlay.Factory> playerViewStrategyFactoryProvider,
      Provider<VideoDiffHelper> videoDiffHelperProvider,
      Provider<VideoPlayerFragment.PlayerHost> setupDelegateProvider) {
    // Providers pass through in constructor order; their types all differ, so swapping two would
    // not compile.
    return new VideoPlayerFragmentMembersInjector(viewModelFactoryProvider, playbackManagerProvider, errorStrategyProvider, pictureInPictureManagerProvider, playerViewStrategyFactoryProvider, videoDiffHelperProvider, setupDelegateProvider);
  }

  /**
   * Writes the StateRenderer into the navigator field, the field named in the annotation; direct
   * assignment needs that field to be non-private and visible from this package.
   */
  @InjectedFieldSignature("net.bravatec.video.VideoPlayerFragment.navigator")
  public static void injectErrorStrategy(VideoPlayerFragment instance,
      StateRenderer errorStrategy) {
    instance.navigator = errorStrategy;
  }

  /**
   * Writes the PipController2 into the visibilityTracker field.
   */
  @InjectedFieldSignature("net.bravatec.video.VideoPlayerFragment.visibilityTracker")
  public static void injectPictureInPictureManager(VideoPlayerFragment instance,
      PipController2 pictureInPictureManager) {
    instance.visibilityTracker = pictureInPictureManager;
  }

  /**
   * Writes the Player into the player field.
   */
  @InjectedFieldSignature("net.bravatec.video.VideoPlayerFragment.player")
  public static void injectPlaybackManager(VideoPlayerFragment instance, Player playbackManager) {
    instance.player = playbackManager;
  }

  /**
   * Writes the PlayerOverlay.Factory into the playerViewFactory field.
   */
  @InjectedFieldSignature("net.bravatec.video.VideoPlayerFragment.playerViewFactory")
  public static void injectPlayerViewStrategyFactory(VideoPlayerFragment instance,
      PlayerOverlay.Factory playerViewStrategyFactory) {
    instance.playerViewFactory = playerViewStrategyFactory;
  }

  /**
   * Writes the PlayerHost into the hostConfig field.
   */
  @InjectedFieldSignature("net.bravatec.video.VideoPlayerFragment.hostConfig")
  public static void injectSetupDelegate(VideoPlayerFragment instance,
      VideoPlayerFragment.PlayerHost setupDelegate) {
    instance.hostConfig = setupDelegate;
  }

  /**
   * Writes the VideoDiffHelper into the playbackFilter field.
   */
  @InjectedFieldSignature("net.bravatec.video.VideoPlayerFragment.playbackFilter")
  public static void injectVideoDiffHelper(VideoPlayerFragment instance,
      VideoDiffHelper videoDiffHelper) {
    instance.playbackFilter = videoDiffHelper;
  }

  /**
   * Writes the assisted factory into the viewModelFactory field.
   */
  @InjectedFieldSignature("net.bravatec.video.VideoPlayerFragment.viewModelFactory")
  public static void injectViewModelFactory(VideoPlayerFragment instance,
      PlaybackViewModelAssistedFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(VideoPlayerFragment instance) {
    // Each get runs just before its own write, starting with viewModelFactory and ending with
    // hostConfig, so a provider that throws leaves earlier fields set and later ones untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPlaybackManager(instance, playbackManagerProvider.get());
    injectErrorStrategy(instance, errorStrategyProvider.get());
    injectPictureInPictureManager(instance, pictureInPictureManagerProvider.get());
    injectPlayerViewStrategyFactory(instance, playerViewStrategyFactoryProvider.get());
    injectVideoDiffHelper(instance, videoDiffHelperProvider.get());
    injectSetupDelegate(instance, setupDelegateProvider.get());
  }
}
