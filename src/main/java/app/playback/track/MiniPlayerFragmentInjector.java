package app.playback.track;

import app.hilt.fragment.DownloadDialogHelper;
import app.playback.ui.Player;
import app.playback.util.PlayerViewHelper;
import app.preferences.PlaybackSettings;

import as.e_2;
import as.k_2;

import du.c_2;

import tq.g_2;

@e_2
@as.w_2
public final class MiniPlayerFragmentInjector implements g_2<MiniPlayerFragment> {
    private final c_2<PlaybackSettings> playbackSettingsStorageProvider;

    private final c_2<Player> playbackManagerProvider;

    private final c_2<PlayerViewHelper> playerViewHelperProvider;

    private final c_2<PlayerViewModelFactory> viewModelFactoryProvider;

    private final c_2<DownloadDialogHelper> alertDialogHelperProvider;

    /**
     * Providers are stored, not values. Nothing is resolved until injectMembers runs.
     */
    public MiniPlayerFragmentInjector(c_2<PlaybackSettings> playbackSettingsStorageProvider,
                                      c_2<Player> playbackManagerProvider,
                                      c_2<PlayerViewHelper> playerViewHelperProvider,
                                      c_2<PlayerViewModelFactory> viewModelFactoryProvider,
                                      c_2<DownloadDialogHelper> alertDialogHelperProvider) {
        this.playbackSettingsStorageProvider = playbackSettingsStorageProvider;
        this.playbackManagerProvider = playbackManagerProvider;
        this.playerViewHelperProvider = playerViewHelperProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.alertDialogHelperProvider = alertDialogHelperProvider;
    }

    public static g_2<MiniPlayerFragment> create(c_2<PlaybackSettings> playbackSettingsStorageProvider,
                                                 c_2<Player> playbackManagerProvider,
                                                 c_2<PlayerViewHelper> playerViewHelperProvider,
                                                 c_2<PlayerViewModelFactory> viewModelFactoryProvider,
                                                 c_2<DownloadDialogHelper> alertDialogHelperProvider) {
        return new MiniPlayerFragmentInjector(playbackSettingsStorageProvider, playbackManagerProvider, playerViewHelperProvider, viewModelFactoryProvider, alertDialogHelperProvider);
    }

    @k_2("net.bravatec.livephish.ui.playbackcontrols.mini.MiniPlayerFragment.alertDialogHelper")
    public static void injectAlertDialogHelper(MiniPlayerFragment instance, DownloadDialogHelper alertDialogHelper) {
        instance.alertDialogHelper = alertDialogHelper;
    }

    @k_2("net.bravatec.livephish.ui.playbackcontrols.mini.MiniPlayerFragment.playbackManager")
    public static void injectPlaybackManager(MiniPlayerFragment instance, Player playbackManager) {
        instance.playbackManager = playbackManager;
    }

    @k_2("net.bravatec.livephish.ui.playbackcontrols.mini.MiniPlayerFragment.playbackSettingsStorage")
    public static void injectPlaybackSettingsStorage(MiniPlayerFragment instance, PlaybackSettings playbackSettingsStorage) {
        instance.playbackSettingsStorage = playbackSettingsStorage;
    }

    @k_2("net.bravatec.livephish.ui.playbackcontrols.mini.MiniPlayerFragment.playerViewHelper")
    public static void injectPlayerViewHelper(MiniPlayerFragment instance, PlayerViewHelper playerViewHelper) {
        instance.playerViewHelper = playerViewHelper;
    }

    @k_2("net.bravatec.livephish.ui.playbackcontrols.mini.MiniPlayerFragment.viewModelFactory")
    public static void injectViewModelFactory(MiniPlayerFragment instance, PlayerViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(MiniPlayerFragment instance) {
        // Fields are set in this fixed order, with each provider read once per call. If one get()
        // throws, the fields after it stay unset.
        injectPlaybackSettingsStorage(instance, this.playbackSettingsStorageProvider.get());
        injectPlaybackManager(instance, this.playbackManagerProvider.get());
        injectPlayerViewHelper(instance, this.playerViewHelperProvider.get());
        injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
        injectAlertDialogHelper(instance, this.alertDialogHelperProvider.get());
    }
}
