/*
 * Dagger members injector that fills five fields of a MiniPlayerFragment from providers.
 * injectMembers resolves each provider once per call and hands the value to a static per-field
 * method, which writes it straight into a fragment field, so those fields must be reachable from
 * this package. The static methods can also be called alone with values already at hand, skipping
 * the providers.
 */
package app.playback.track;

import app.hilt.fragment.DownloadDialogHelper;
import app.playback.ui.Player;
import app.playback.util.PlayerViewHelper;
import app.preferences.PlaybackSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import dagger.MembersInjector;

@DaggerGenerated
@dagger.internal.QualifierMetadata
public final class MiniPlayerFragmentInjector implements MembersInjector<MiniPlayerFragment> {
    /**
     * Held as providers so values are fetched on each injectMembers call rather than when the
     * injector is built.
     */
    private final Provider<PlaybackSettings> playbackSettingsStorageProvider;

    private final Provider<Player> playbackManagerProvider;

    private final Provider<PlayerViewHelper> playerViewHelperProvider;

    private final Provider<PlayerViewModelFactory> viewModelFactoryProvider;

    private final Provider<DownloadDialogHelper> alertDialogHelperProvider;

    public MiniPlayerFragmentInjector(Provider<PlaybackSettings> playbackSettingsStorageProvider,
                                      Provider<Player> playbackManagerProvider,
                                      Provider<PlayerViewHelper> playerViewHelperProvider,
                                      Provider<PlayerViewModelFactory> viewModelFactoryProvider,
                                      Provider<DownloadDialogHelper> alertDialogHelperProvider) {
        this.playbackSettingsStorageProvider = playbackSettingsStorageProvider;
        this.playbackManagerProvider = playbackManagerProvider;
        this.playerViewHelperProvider = playerViewHelperProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.alertDialogHelperProvider = alertDialogHelperProvider;
    }

    /**
     * Static counterpart of the constructor with the same parameter order, returning the injector
     * typed as MembersInjector.
     */
    public static MembersInjector<MiniPlayerFragment> create(Provider<PlaybackSettings> playbackSettingsStorageProvider,
                                                 Provider<Player> playbackManagerProvider,
                                                 Provider<PlayerViewHelper> playerViewHelperProvider,
                                                 Provider<PlayerViewModelFactory> viewModelFactoryProvider,
                                                 Provider<DownloadDialogHelper> alertDialogHelperProvider) {
        return new MiniPlayerFragmentInjector(playbackSettingsStorageProvider, playbackManagerProvider, playerViewHelperProvider, viewModelFactoryProvider, alertDialogHelperProvider);
    }

    /**
     * Writes the DownloadDialogHelper into the fragment's fragmentRouter field.
     */
    @InjectedFieldSignature("net.bravatec.livephish.ui.playbackcontrols.mini.MiniPlayerFragment.alertDialogHelper")
    public static void injectAlertDialogHelper(MiniPlayerFragment instance, DownloadDialogHelper alertDialogHelper) {
        instance.fragmentRouter = alertDialogHelper;
    }

    /**
     * Writes the Player into the fragment's settingsStore field.
     */
    @InjectedFieldSignature("net.bravatec.livephish.ui.playbackcontrols.mini.MiniPlayerFragment.playbackManager")
    public static void injectPlaybackManager(MiniPlayerFragment instance, Player playbackManager) {
        instance.settingsStore = playbackManager;
    }

    /**
     * Writes the PlaybackSettings into the fragment's navigator field.
     */
    @InjectedFieldSignature("net.bravatec.livephish.ui.playbackcontrols.mini.MiniPlayerFragment.playbackSettingsStorage")
    public static void injectPlaybackSettingsStorage(MiniPlayerFragment instance, PlaybackSettings playbackSettingsStorage) {
        instance.navigator = playbackSettingsStorage;
    }

    /**
     * Writes the PlayerViewHelper into the fragment's viewBinder field.
     */
    @InjectedFieldSignature("net.bravatec.livephish.ui.playbackcontrols.mini.MiniPlayerFragment.playerViewHelper")
    public static void injectPlayerViewHelper(MiniPlayerFragment instance, PlayerViewHelper playerViewHelper) {
        instance.viewBinder = playerViewHelper;
    }

    /**
     * Writes the PlayerViewModelFactory into the fragment's viewModelFactory field.
     */
    @InjectedFieldSignature("net.bravatec.livephish.ui.playbackcontrols.mini.MiniPlayerFragment.viewModelFactory")
    public static void injectViewModelFactory(MiniPlayerFragment instance, PlayerViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Assigns in a fixed order: settings, player, view helper, view model factory, dialog helper;
     * a provider that throws leaves the fields before it set and those after it untouched.
     */
    @Override
    public void injectMembers(MiniPlayerFragment instance) {
        injectPlaybackSettingsStorage(instance, this.playbackSettingsStorageProvider.get());
        injectPlaybackManager(instance, this.playbackManagerProvider.get());
        injectPlayerViewHelper(instance, this.playerViewHelperProvider.get());
        injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
        injectAlertDialogHelper(instance, this.alertDialogHelperProvider.get());
    }
}
