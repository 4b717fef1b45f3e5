package app.welvavex;

import as.e_2;
import as.k_2;
import as.w_2;

import du.c_2;

import app.pathfinder.Pathfinder;

import calendar2.AddToCalendarManager;

import net.bravatec.livephish.ui.watch.byartist.MelreNiaFragment;

import tq.g_2;

import app.backstack.OfflineStatusManager;

import app.menu.PopupMenuManager;

import app.analytics4.AnalyticsTracker;

import app.fragment3.MviFragmentMembersInjector;

/**
 * Sets six fields. Two go through MviFragmentMembersInjector's setters and four through the
 * setters below.
 */
@e_2
@w_2
public final class MelreNiaMembersInjector implements g_2<MelreNiaFragment> {

    private final c_2<OfflineStatusManager> offlineStatusManagerProvider;
    private final c_2<Pathfinder> pathfinderProvider;
    private final c_2<PopupMenuManager> popupMenuManagerProvider;
    private final c_2<AnalyticsTracker> analyticsServiceProvider;
    private final c_2<ArtistViewModelCreator> melreNiaViewModelAssistedFactoryProvider;
    private final c_2<AddToCalendarManager> addToCalendarManagerProvider;

    /**
     * Only stores the fields. No dependency is fetched until injectMembers runs.
     */
    public MelreNiaMembersInjector(c_2<OfflineStatusManager> offlineStatusManagerProvider,
            c_2<Pathfinder> pathfinderProvider, c_2<PopupMenuManager> popupMenuManagerProvider,
            c_2<AnalyticsTracker> analyticsServiceProvider,
            c_2<ArtistViewModelCreator> melreNiaViewModelAssistedFactoryProvider,
            c_2<AddToCalendarManager> addToCalendarManagerProvider) {
        this.offlineStatusManagerProvider = offlineStatusManagerProvider;
        this.pathfinderProvider = pathfinderProvider;
        this.popupMenuManagerProvider = popupMenuManagerProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.melreNiaViewModelAssistedFactoryProvider = melreNiaViewModelAssistedFactoryProvider;
        this.addToCalendarManagerProvider = addToCalendarManagerProvider;
    }

    public static g_2<MelreNiaFragment> create(
            c_2<OfflineStatusManager> offlineStatusManagerProvider, c_2<Pathfinder> pathfinderProvider,
            c_2<PopupMenuManager> popupMenuManagerProvider,
            c_2<AnalyticsTracker> analyticsServiceProvider,
            c_2<ArtistViewModelCreator> melreNiaViewModelAssistedFactoryProvider,
            c_2<AddToCalendarManager> addToCalendarManagerProvider) {
        return new MelreNiaMembersInjector(offlineStatusManagerProvider, pathfinderProvider,
                popupMenuManagerProvider, analyticsServiceProvider,
                melreNiaViewModelAssistedFactoryProvider, addToCalendarManagerProvider);
    }

    /**
     * Calls get() on each field exactly once per call, in field order.
     */
    @Override
    public void injectMembers(MelreNiaFragment instance) {
        // These two fields are set through MviFragmentMembersInjector's static setters, not
        // setters in this class.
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
    @k_2("net.bravatec.livephish.ui.watch.byartist.MelreNiaFragment.popupMenuManager")
    public static void injectPopupMenuManager(MelreNiaFragment instance, PopupMenuManager popupMenuManager) {
        instance.popupMenuManager = popupMenuManager;
    }

    @k_2("net.bravatec.livephish.ui.watch.byartist.MelreNiaFragment.analyticsService")
    public static void injectAnalyticsService(MelreNiaFragment instance, AnalyticsTracker analyticsService) {
        instance.analyticsService = analyticsService;
    }

    /**
     * The fragment gets the creator, not a view model factory. It calls create(artistId,
     * artistName) later to get an ArtistViewModelFactory.
     */
    @k_2("net.bravatec.livephish.ui.watch.byartist.MelreNiaFragment.melreNiaViewModelAssistedFactory")
    public static void injectMelreNiaViewModelAssistedFactory(MelreNiaFragment instance,
            ArtistViewModelCreator melreNiaViewModelAssistedFactory) {
        instance.melreNiaViewModelAssistedFactory = melreNiaViewModelAssistedFactory;
    }

    @k_2("net.bravatec.livephish.ui.watch.byartist.MelreNiaFragment.addToCalendarManager")
    public static void injectAddToCalendarManager(MelreNiaFragment instance,
            AddToCalendarManager addToCalendarManager) {
        instance.addToCalendarManager = addToCalendarManager;
    }
}
