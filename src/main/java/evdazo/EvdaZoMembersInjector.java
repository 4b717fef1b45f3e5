/*
 * Fills an EvdaZoFragment from one get call per provider. The two inherited fields go through
 * MviFragmentMembersInjector's setters and the fragment's own two fields through this class's
 * static setters, in that order.
 */
package evdazo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.fragment3.MviFragmentMembersInjector;

import javax.inject.Provider;

import metrics.AnalyticsService;

import app.backstack.OfflineStatusManager;

import navigation.Pathfinder;

/**
 * Sets the fields of EvdaZoFragment from four providers. It covers both the fields
 * inherited from MviFragment and the fragment's own fields.
 */
@DaggerGenerated
@QualifierMetadata
public final class EvdaZoMembersInjector implements MembersInjector<EvdaZoFragment> {
    /**
     * Providers are read on every injectMembers call, so two injected fragments share a value only
     * if its provider returns a shared instance.
     */
    private final Provider<OfflineStatusManager> offlineStatusManagerProvider;
    private final Provider<Pathfinder> pathfinderProvider;
    private final Provider<EvdaZoViewModelFactory> viewModelAssistedFactoryProvider;
    private final Provider<AnalyticsService> analyticsServiceProvider;
    
    public EvdaZoMembersInjector(
            Provider<OfflineStatusManager> offlineStatusManagerProvider,
            Provider<Pathfinder> pathfinderProvider,
            Provider<EvdaZoViewModelFactory> viewModelAssistedFactoryProvider,
            Provider<AnalyticsService> analyticsServiceProvider) {
        
        this.offlineStatusManagerProvider = offlineStatusManagerProvider;
        this.pathfinderProvider = pathfinderProvider;
        this.viewModelAssistedFactoryProvider = viewModelAssistedFactoryProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
    }
    
    /**
     * Static equivalent of the constructor; it takes the providers in the same order.
     */
    public static MembersInjector<EvdaZoFragment> create(
            Provider<OfflineStatusManager> offlineStatusManagerProvider,
            Provider<Pathfinder> pathfinderProvider,
            Provider<EvdaZoViewModelFactory> viewModelAssistedFactoryProvider,
            Provider<AnalyticsService> analyticsServiceProvider) {

        return new EvdaZoMembersInjector(offlineStatusManagerProvider, pathfinderProvider, 
                viewModelAssistedFactoryProvider, analyticsServiceProvider);
    }
    
    @InjectedFieldSignature("net.bravatec.livephish.ui.browseArtists.EvdaZoFragment.analyticsService")
    public static void injectAnalyticsService(EvdaZoFragment instance, AnalyticsService analyticsService) {
        // Writes the field directly, so the field must be visible from this package.
        instance.analyticsService = analyticsService;
    }
    
    @InjectedFieldSignature("net.bravatec.livephish.ui.browseArtists.EvdaZoFragment.viewModelAssistedFactory")
    public static void injectViewModelAssistedFactory(EvdaZoFragment instance, EvdaZoViewModelFactory viewModelAssistedFactory) {
        // Stores the factory without calling it; no ViewModel factory is built during injection.
        instance.viewModelAssistedFactory = viewModelAssistedFactory;
    }
    
    @Override
    public void injectMembers(EvdaZoFragment instance) {
        // Inherited fields are set before the fragment's own, so both base fields are in place
        // before the subclass fields are assigned.
        MviFragmentMembersInjector.injectOfflineStatusManager(instance, offlineStatusManagerProvider.get());
        MviFragmentMembersInjector.injectPathfinder(instance, pathfinderProvider.get());
        injectViewModelAssistedFactory(instance, viewModelAssistedFactoryProvider.get());
        injectAnalyticsService(instance, analyticsServiceProvider.get());
    }
}
