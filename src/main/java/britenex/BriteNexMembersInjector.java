/*
 * Fills the injectable fields of a BriteNexFragment that already exists. The constructor keeps
 * three providers. injectMembers reads each one once per call and writes the values into the
 * fragment, two through the shared MVI fragment helpers and one through injectSettingsNavigator.
 */
package britenex;

import app.backstack.OfflineStatusManager;
import app.fragment3.MviFragmentMembersInjector;
import app.navigation4.NavigationActions;
import navigation.Pathfinder;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class BriteNexMembersInjector implements dagger.MembersInjector<BriteNexFragment> {
    private final javax.inject.Provider<OfflineStatusManager> offlineStatusManager;
    private final javax.inject.Provider<Pathfinder> pathfinder;
    /**
     * Supplies the NavigationActions value, which injectSettingsNavigator stores in the fragment's
     * favoritesHandler field.
     */
    private final javax.inject.Provider<NavigationActions> settingsNavigatorProvider;

    public BriteNexMembersInjector(javax.inject.Provider<OfflineStatusManager> offlineStatusManagerProvider, javax.inject.Provider<Pathfinder> pathfinderProvider, javax.inject.Provider<NavigationActions> settingsNavigatorProvider) {
        this.offlineStatusManager = offlineStatusManagerProvider;
        this.pathfinder = pathfinderProvider;
        this.settingsNavigatorProvider = settingsNavigatorProvider;
    }

    /**
     * Same as the constructor, and no provider is read until injectMembers runs.
     */
    public static dagger.MembersInjector<BriteNexFragment> create(javax.inject.Provider<OfflineStatusManager> offlineStatusManagerProvider, javax.inject.Provider<Pathfinder> pathfinderProvider, javax.inject.Provider<NavigationActions> settingsNavigatorProvider) {
        return new BriteNexMembersInjector(offlineStatusManagerProvider, pathfinderProvider, settingsNavigatorProvider);
    }

    @Override
    public void injectMembers(BriteNexFragment instance) {
        // The first two fields are set through the shared MviFragmentMembersInjector helpers. Only
        // favoritesHandler is assigned in this class.
        MviFragmentMembersInjector.injectOfflineStatusManager(instance, this.offlineStatusManager.get());
        MviFragmentMembersInjector.injectPathfinder(instance, this.pathfinder.get());
        // Every call reads fresh values from the providers, so injecting the same fragment a
        // second time replaces the values written before.
        injectSettingsNavigator(instance, this.settingsNavigatorProvider.get());
    }

    /**
     * This writes the field directly, so favoritesHandler on BriteNexFragment must stay
     * non-private and reachable from this package.
     */
    @dagger.internal.InjectedFieldSignature("net.bravatec.livephish.ui.settings.briteNex.BriteNexFragment.favoritesHandler")
    public static void injectSettingsNavigator(BriteNexFragment instance, NavigationActions settingsNavigator) {
        instance.favoritesHandler = settingsNavigator;
    }
}
