package britenex;

import app.backstack.OfflineStatusManager;
import app.fragment3.MviFragmentMembersInjector;
import app.navigation4.NavigationActions;
import pathfinder.Pathfinder;

@as.e_2
@as.w_2
public final class BriteNexMembersInjector implements tq.g_2<BriteNexFragment> {
    private final du.c_2<OfflineStatusManager> offlineStatusManager;
    private final du.c_2<Pathfinder> pathfinder;
    private final du.c_2<NavigationActions> settingsNavigatorProvider;

    public BriteNexMembersInjector(du.c_2<OfflineStatusManager> offlineStatusManagerProvider, du.c_2<Pathfinder> pathfinderProvider, du.c_2<NavigationActions> settingsNavigatorProvider) {
        this.offlineStatusManager = offlineStatusManagerProvider;
        this.pathfinder = pathfinderProvider;
        this.settingsNavigatorProvider = settingsNavigatorProvider;
    }

    public static tq.g_2<BriteNexFragment> create(du.c_2<OfflineStatusManager> offlineStatusManagerProvider, du.c_2<Pathfinder> pathfinderProvider, du.c_2<NavigationActions> settingsNavigatorProvider) {
        return new BriteNexMembersInjector(offlineStatusManagerProvider, pathfinderProvider, settingsNavigatorProvider);
    }

    /**
     * Each call pulls fresh values from all three providers. Running it twice can replace the
     * fragment's fields with new instances.
     */
    @Override
    public void injectMembers(BriteNexFragment instance) {
        // The first two fields are set through the shared MviFragmentMembersInjector helpers. Only
        // settingsNavigator is assigned in this class.
        MviFragmentMembersInjector.injectOfflineStatusManager(instance, this.offlineStatusManager.get());
        MviFragmentMembersInjector.injectPathfinder(instance, this.pathfinder.get());
        injectSettingsNavigator(instance, this.settingsNavigatorProvider.get());
    }

    /**
     * This writes the field directly, so settingsNavigator on BriteNexFragment must stay
     * non-private and reachable from this package.
     */
    @as.k_2("net.bravatec.livephish.ui.settings.briteNex.BriteNexFragment.settingsNavigator")
    public static void injectSettingsNavigator(BriteNexFragment instance, NavigationActions settingsNavigator) {
        instance.settingsNavigator = settingsNavigator;
    }
}
