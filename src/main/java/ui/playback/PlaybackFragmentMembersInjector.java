/*
 * Dagger members injector for PlaybackFragment. Each injectMembers call takes one
 * PlaybackViewModelFactory from its provider and stores it through the static
 * injectViewModelFactory, which can also be called directly.
 */
package ui.playback;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class PlaybackFragmentMembersInjector implements MembersInjector<PlaybackFragment> {

    private final Provider<PlaybackViewModelFactory> viewModelFactoryProvider;

    public PlaybackFragmentMembersInjector(
            Provider<PlaybackViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(PlaybackFragment instance) {
        // The provider is queried on every injection, so each fragment gets whatever that binding
        // supplies at that moment.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static MembersInjector<PlaybackFragment> create(
            Provider<PlaybackViewModelFactory> viewModelFactoryProvider) {
        return new PlaybackFragmentMembersInjector(viewModelFactoryProvider);
    }

    @InjectedFieldSignature("net.bravatec.livephish.ui.settings.playback.PlaybackFragment.viewModelFactory")
    public static void injectViewModelFactory(PlaybackFragment instance,
                                              PlaybackViewModelFactory viewModelFactory) {
        // The value is stored in the fragment's settings field.
        instance.settings = viewModelFactory;
    }
}
