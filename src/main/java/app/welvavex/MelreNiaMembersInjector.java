/*
 * Fills six dependencies of a MelreNiaFragment from providers held since construction.
 * injectMembers gets each provider once per call, in a fixed order. The offline status manager and
 * pathfinder go through static setters of MviFragmentMembersInjector; the other four go through
 * this class's own static setters, which assign the fragment's fields directly. The static setters
 * can also be called on their own with a ready value.
 */
package app.welvavex;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import navigation.Pathfinder;

import calendar2.AddToCalendarManager;

import net.bravatec.livephish.ui.watch.byartist.MelreNiaFragment;

import dagger.MembersInjector;

import app.backstack.OfflineStatusManager;

import app.menu.PopupMenuManager;

import app.analytics4.AnalyticsTracker;

import app.fragment3.MviFragmentMembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class MelreNiaMembersInjector implements MembersInjector<MelreNiaFragment> {

    private final Provider<OfflineStatusManager> offlineStatusManagerProvider;
    private final Provider<Pathfinder> pathfinderProvider;
    private final Provider<PopupMenuManager> popupMenuManagerProvider;
    private final Provider<AnalyticsTracker> analyticsServiceProvider;
    /**
     * The fragment receives a creator, not a view model. Its create(artistId, artistName) later
     * builds an ArtistViewModelFactory for one artist.
     */
    private final Provider<ArtistViewModelCreator> melreNiaViewModelAssistedFactoryProvider;
    private final Provider<AddToCalendarManager> addToCalendarManagerProvider;

    /**
     * Only stores the providers; none is called until injectMembers. Each provider has its own
     * type, so passing them in the wrong order fails to compile.
     */
    public MelreNiaMembersInjector(Provider<OfflineStatusManager> offlineStatusManagerProvider,
            Provider<Pathfinder> pathfinderProvider, Provider<PopupMenuManager> popupMenuManagerProvider,
            Provider<AnalyticsTracker> analyticsServiceProvider,
            Provider<ArtistViewModelCreator> melreNiaViewModelAssistedFactoryProvider,
            Provider<AddToCalendarManager> addToCalendarManagerProvider) {
        this.offlineStatusManagerProvider = offlineStatusManagerProvider;
        this.pathfinderProvider = pathfinderProvider;
        this.popupMenuManagerProvider = popupMenuManagerProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.melreNiaViewModelAssistedFactoryProvider = melreNiaViewModelAssistedFactoryProvider;
        this.addToCalendarManagerProvider = addToCalendarManagerProvider;
    }

    /**
     * Same as the constructor, but typed as the MembersInjector interface for callers.
     */
    public static MembersInjector<MelreNiaFragment> create(
            Provider<OfflineStatusManager> offlineStatusManagerProvider, Provider<Pathfinder> pathfinderProvider,
            Provider<PopupMenuManager> popupMenuManagerProvider,
            Provider<AnalyticsTracker> analyticsServiceProvider,
            Provider<ArtistViewModelCreator> melreNiaViewModelAssistedFactoryProvider,
            Provider<AddToCalendarManager> addToCalendarManagerProvider) {
        return new MelreNiaMembersInjector(offlineStatusManagerProvider, pathfinderProvider,
                popupMenuManagerProvider, analyticsServiceProvider,
                melreNiaViewModelAssistedFactoryProvider, addToCalendarManagerProvider);
    }

    /**
     * The two MviFragmentMembersInjector setters run first, then this class's four. If a
     * provider's get throws, the fields before it are already set and the later ones stay unset.
     * Calling this twice calls get twice and overwrites every field.
     */
    @Override
    public void injectMembers(MelreNiaFragment instance) {
        MviFragmentMembersInjector.injectOfflineStatusManager(instance, offlineStatusManagerProvider.get());
        MviFragmentMembersInjector.injectPathfinder(instance, pathfinderProvider.get());
        injectPopupMenuManager(instance, popupMenuManagerProvider.get());
        injectAnalyticsService(instance, analyticsServiceProvider.get());
        injectMelreNiaViewModelAssistedFactory(instance, melreNiaViewModelAssistedFactoryProvider.get());
        injectAddToCalendarManager(instance, addToCalendarManagerProvider.get());
    }

    /**
     * MelreNiaFragment is in another package. The fields these setters assign must stay
     * public or this class stops compiling.
     */
    @InjectedFieldSignature("net.bravatec.livephish.ui.watch.byartist.MelreNiaFragment.popupMenuManager")
    public static void injectPopupMenuManager(MelreNiaFragment instance, PopupMenuManager popupMenuManager) {
        // Plain field assignment with no null check, so a null from the provider is stored as is.
        instance.popupMenuManager = popupMenuManager;
    }

    @InjectedFieldSignature("net.bravatec.livephish.ui.watch.byartist.MelreNiaFragment.analyticsService")
    public static void injectAnalyticsService(MelreNiaFragment instance, AnalyticsTracker analyticsService) {
        instance.analyticsService = analyticsService;
    }

    @InjectedFieldSignature("net.bravatec.livephish.ui.watch.byartist.MelreNiaFragment.melreNiaViewModelAssistedFactory")
    public static void injectMelreNiaViewModelAssistedFactory(MelreNiaFragment instance,
            ArtistViewModelCreator melreNiaViewModelAssistedFactory) {
        // Replaces any creator set before; the fragment holds only the latest one.
        instance.melreNiaViewModelAssistedFactory = melreNiaViewModelAssistedFactory;
    }

    @InjectedFieldSignature("net.bravatec.livephish.ui.watch.byartist.MelreNiaFragment.addToCalendarManager")
    public static void injectAddToCalendarManager(MelreNiaFragment instance,
            AddToCalendarManager addToCalendarManager) {
        // Last assignment in injectMembers, so it happens only if every earlier get has succeeded.
        instance.addToCalendarManager = addToCalendarManager;
    }
}
