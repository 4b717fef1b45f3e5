/*
 * Dagger members injector for PlaybackSettingsFragment. Each injectMembers call takes one value
 * from each of four providers and writes it to a fragment field through the static inject methods,
 * which can also be called on their own. The constructor and create take the DeviceScanner
 * provider second and the Player provider third, unlike the order in which the fields are
 * declared.
 */
package ui.playback;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.permission.PermissionRequester;
import app.playback.ui.Player;
import playback.remote.DeviceScanner;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class PlaybackHiResFragmentMembersInjector implements MembersInjector<PlaybackSettingsFragment> {

    private final Provider<SubscriptionViewModelFactory> viewModelFactoryProvider;

    private final Provider<Player> playbackManagerProvider;

    private final Provider<DeviceScanner> sonyOptimizationManagerProvider;

    private final Provider<PermissionRequester> sonyPermissionsManagerProvider;

    public PlaybackHiResFragmentMembersInjector(
            Provider<SubscriptionViewModelFactory> viewModelFactoryProvider,
            Provider<DeviceScanner> sonyOptimizationManagerProvider,
            Provider<Player> playbackManagerProvider,
            Provider<PermissionRequester> sonyPermissionsManagerProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.sonyOptimizationManagerProvider = sonyOptimizationManagerProvider;
        this.playbackManagerProvider = playbackManagerProvider;
        this.sonyPermissionsManagerProvider = sonyPermissionsManagerProvider;
    }

    @Override
    public void injectMembers(PlaybackSettingsFragment instance) {
        // Injection order is view model factory, DeviceScanner, Player, then PermissionRequester,
        // and each provider is queried once per call.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectSonyOptimizationManager(instance, sonyOptimizationManagerProvider.get());
        injectPlaybackManager(instance, playbackManagerProvider.get());
        injectSonyPermissionsManager(instance, sonyPermissionsManagerProvider.get());
    }

    public static MembersInjector<PlaybackSettingsFragment> create(
            Provider<SubscriptionViewModelFactory> viewModelFactoryProvider,
            Provider<DeviceScanner> sonyOptimizationManagerProvider,
            Provider<Player> playbackManagerProvider,
            Provider<PermissionRequester> sonyPermissionsManagerProvider) {
        // Arguments are passed in the constructor's order, with the DeviceScanner provider before
        // the Player provider.
        return new PlaybackHiResFragmentMembersInjector(viewModelFactoryProvider, sonyOptimizationManagerProvider, playbackManagerProvider, sonyPermissionsManagerProvider);
    }

    @InjectedFieldSignature("net.bravatec.livephish.ui.settings.playback.PlaybackHiResFragment.playbackManager")
    public static void injectPlaybackManager(PlaybackSettingsFragment instance,
                                             Player playbackManager) {
        // The Player is stored in the fragment's navigator field.
        instance.navigator = playbackManager;
    }

    @InjectedFieldSignature("net.bravatec.livephish.ui.settings.playback.PlaybackHiResFragment.sonyOptimizationManager")
    public static void injectSonyOptimizationManager(PlaybackSettingsFragment instance,
                                                     DeviceScanner sonyOptimizationManager) {
        // The DeviceScanner is stored in the fragment's contentProvider field.
        instance.contentProvider = sonyOptimizationManager;
    }

    @InjectedFieldSignature("net.bravatec.livephish.ui.settings.playback.PlaybackHiResFragment.sonyPermissionsManager")
    public static void injectSonyPermissionsManager(PlaybackSettingsFragment instance,
                                                    PermissionRequester sonyPermissionsManager) {
        // The PermissionRequester is stored in the fragment's confirmationDialogs field.
        instance.confirmationDialogs = sonyPermissionsManager;
    }

    @InjectedFieldSignature("net.bravatec.livephish.ui.settings.playback.PlaybackHiResFragment.viewModelFactory")
    public static void injectViewModelFactory(PlaybackSettingsFragment instance,
                                              SubscriptionViewModelFactory viewModelFactory) {
        // The SubscriptionViewModelFactory is stored in the fragment's viewModelFactory field.
        instance.viewModelFactory = viewModelFactory;
    }
}
