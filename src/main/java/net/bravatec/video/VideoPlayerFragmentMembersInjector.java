package net.bravatec.video;

import as.e_2;
import as.k_2;
import as.w_2;

import tq.g_2;

import du.c_2;

import app.player.controls.PlayerOverlay;
import app.player.controls.StateRenderer;

import app.playback.ui.Player;

import app.pip.PipController2;

import videodiff.VideoDiffHelper;

import app.playback4.PlaybackViewModelAssistedFactory;

@e_2
@w_2
public final class VideoPlayerFragmentMembersInjector implements g_2<VideoPlayerFragment> {
  /**
   * One provider per injected field. Each injection calls get() again, so whether instances are
   * shared is up to each provider.
   */
  private final c_2<PlaybackViewModelAssistedFactory> viewModelFactoryProvider;

  private final c_2<Player> playbackManagerProvider;

  private final c_2<StateRenderer> errorStrategyProvider;

  private final c_2<PipController2> pictureInPictureManagerProvider;

  private final c_2<PlayerOverlay.Factory> playerViewStrategyFactoryProvider;

  private final c_2<VideoDiffHelper> videoDiffHelperProvider;

  private final c_2<VideoPlayerFragment.SetupDelegate> setupDelegateProvider;

  /**
   * Parameter order must match create and the field list; the fields never change after
   * construction.
   */
  public VideoPlayerFragmentMembersInjector(
      c_2<PlaybackViewModelAssistedFactory> viewModelFactoryProvider,
      c_2<Player> playbackManagerProvider,
      c_2<StateRenderer> errorStrategyProvider,
      c_2<PipController2> pictureInPictureManagerProvider,
      c_2<PlayerOverlay.Factory> playerViewStrategyFactoryProvider,
      c_2<VideoDiffHelper> videoDiffHelperProvider,
      c_2<VideoPlayerFragment.SetupDelegate> setupDelegateProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.errorStrategyProvider = errorStrategyProvider;
    this.pictureInPictureManagerProvider = pictureInPictureManagerProvider;
    this.playerViewStrategyFactoryProvider = playerViewStrategyFactoryProvider;
    this.videoDiffHelperProvider = videoDiffHelperProvider;
    this.setupDelegateProvider = setupDelegateProvider;
  }

  /**
   * Static factory taking the providers in the same order as the constructor.
   */
  public static g_2<VideoPlayerFragment> create(
      c_2<PlaybackViewModelAssistedFactory> viewModelFactoryProvider,
      c_2<Player> playbackManagerProvider,
      c_2<StateRenderer> errorStrategyProvider,
      c_2<PipController2> pictureInPictureManagerProvider,
      c_2<PlayerOverlay.Factory> playerViewStrategyFactoryProvider,
      c_2<VideoDiffHelper> videoDiffHelperProvider,
      c_2<VideoPlayerFragment.SetupDelegate> setupDelegateProvider) {
    return new VideoPlayerFragmentMembersInjector(viewModelFactoryProvider, playbackManagerProvider, errorStrategyProvider, pictureInPictureManagerProvider, playerViewStrategyFactoryProvider, videoDiffHelperProvider, setupDelegateProvider);
  }

  /**
   * The string matches the field this method assigns; keep them in step when renaming the field.
   */
  @k_2("net.bravatec.video.VideoPlayerFragment.errorStrategy")
  public static void injectErrorStrategy(VideoPlayerFragment instance,
      StateRenderer errorStrategy) {
    // A direct field write from this class, so the field in VideoPlayerFragment must not be
    // private.
    instance.errorStrategy = errorStrategy;
  }

  @k_2("net.bravatec.video.VideoPlayerFragment.pictureInPictureManager")
  public static void injectPictureInPictureManager(VideoPlayerFragment instance,
      PipController2 pictureInPictureManager) {
    instance.pictureInPictureManager = pictureInPictureManager;
  }

  @k_2("net.bravatec.video.VideoPlayerFragment.playbackManager")
  public static void injectPlaybackManager(VideoPlayerFragment instance, Player playbackManager) {
    instance.playbackManager = playbackManager;
  }

  @k_2("net.bravatec.video.VideoPlayerFragment.playerViewStrategyFactory")
  public static void injectPlayerViewStrategyFactory(VideoPlayerFragment instance,
      PlayerOverlay.Factory playerViewStrategyFactory) {
    instance.playerViewStrategyFactory = playerViewStrategyFactory;
  }

  @k_2("net.bravatec.video.VideoPlayerFragment.setupDelegate")
  public static void injectSetupDelegate(VideoPlayerFragment instance,
      VideoPlayerFragment.SetupDelegate setupDelegate) {
    instance.setupDelegate = setupDelegate;
  }

  @k_2("net.bravatec.video.VideoPlayerFragment.videoDiffHelper")
  public static void injectVideoDiffHelper(VideoPlayerFragment instance,
      VideoDiffHelper videoDiffHelper) {
    instance.videoDiffHelper = videoDiffHelper;
  }

  @k_2("net.bravatec.video.VideoPlayerFragment.viewModelFactory")
  public static void injectViewModelFactory(VideoPlayerFragment instance,
      PlaybackViewModelAssistedFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(VideoPlayerFragment instance) {
    // Fields are set in a fixed order, viewModelFactory first and setupDelegate last. If a
    // provider throws, earlier fields stay set and later ones stay unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPlaybackManager(instance, playbackManagerProvider.get());
    injectErrorStrategy(instance, errorStrategyProvider.get());
    injectPictureInPictureManager(instance, pictureInPictureManagerProvider.get());
    injectPlayerViewStrategyFactory(instance, playerViewStrategyFactoryProvider.get());
    injectVideoDiffHelper(instance, videoDiffHelperProvider.get());
    injectSetupDelegate(instance, setupDelegateProvider.get());
  }
}
