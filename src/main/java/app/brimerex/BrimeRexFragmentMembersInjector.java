/*
 * Fills three fields of a BrimeRexFragment. Two of them belong to the MVI fragment base and are
 * set through MviFragmentMembersInjector's static helpers. The third, viewModelFactory, is
 * assigned directly here. Each injectMembers call pulls one value from every provider in a fixed
 * order.
 */
package app.brimerex;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import navigation.Pathfinder;

import app.backstack.OfflineStatusManager;

import dagger.MembersInjector;

import app.fragment3.MviFragmentMembersInjector;

// Injects BrimeRexFragment's fields from their providers.
@QualifierMetadata
@DaggerGenerated
public final class BrimeRexFragmentMembersInjector implements MembersInjector<BrimeRexFragment> {
    private final Provider<OfflineStatusManager> offlineStatusManagerProvider;
    private final Provider<Pathfinder> pathfinderProvider;
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public BrimeRexFragmentMembersInjector(Provider<OfflineStatusManager> offlineStatusManagerProvider, Provider<Pathfinder> pathfinderProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.offlineStatusManagerProvider = offlineStatusManagerProvider;
        this.pathfinderProvider = pathfinderProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Returns the interface type, so callers depend only on MembersInjector and not on this class.
     */
    public static MembersInjector<BrimeRexFragment> create(Provider<OfflineStatusManager> offlineStatusManagerProvider, Provider<Pathfinder> pathfinderProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new BrimeRexFragmentMembersInjector(offlineStatusManagerProvider, pathfinderProvider, viewModelFactoryProvider);
    }

    /**
     * Writes the fragment's package-visible field directly. The annotation names the exact field
     * this method sets.
     */
    @InjectedFieldSignature("app.brimerex.BrimeRexFragment.viewModelFactory")
    public static void injectViewModelFactory(BrimeRexFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(BrimeRexFragment instance) {
        // Base-class fields are filled first and the subclass's own field last. A provider that
        // throws leaves the fields after it unset.
        MviFragmentMembersInjector.injectOfflineStatusManager(instance, this.offlineStatusManagerProvider.get());
        MviFragmentMembersInjector.injectPathfinder(instance, this.pathfinderProvider.get());
        injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
    }
}
