/*
 * Dagger factory that builds a WatchViewModel from four providers. Each call to get asks every
 * provider for a value and passes the values to newInstance, which constructs a new WatchViewModel
 * every time, so nothing is cached here. create and the constructor take the providers in the same
 * order that get reads them.
 */
package app.watch.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import renmefen.RenmeFenProvider;

import app.util4.ConnectivityMonitor;

import datasource.SectionDataSource;

import subscription.SubscriptionProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RootViewModelFactory implements Factory<WatchViewModel>
{
    private final Provider<ConnectivityMonitor> connectivityMonitorProvider;
    /**
     * Supplies the SectionDataSource that WatchViewModel receives as its second argument.
     */
    private final Provider<SectionDataSource> fullLoadUseCaseProvider;
    private final Provider<SubscriptionProvider> subscriptionProvider;
    private final Provider<RenmeFenProvider> renmeFenProvider;
    
    public RootViewModelFactory(final Provider<ConnectivityMonitor> connectivityMonitorProvider, final Provider<SectionDataSource> fullLoadUseCaseProvider, final Provider<SubscriptionProvider> subscriptionProvider, final Provider<RenmeFenProvider> renmeFenProvider) {
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.fullLoadUseCaseProvider = fullLoadUseCaseProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.renmeFenProvider = renmeFenProvider;
    }
    
    public static RootViewModelFactory create(final Provider<ConnectivityMonitor> connectivityMonitorProvider, final Provider<SectionDataSource> fullLoadUseCaseProvider, final Provider<SubscriptionProvider> subscriptionProvider, final Provider<RenmeFenProvider> renmeFenProvider) {
        return new RootViewModelFactory(connectivityMonitorProvider, fullLoadUseCaseProvider, subscriptionProvider, renmeFenProvider);
    }
    
    /**
     * Arguments go straight to the WatchViewModel constructor in the order connectivity monitor,
     * section data source, subscription provider, RenmeFenProvider.
     */
    public static WatchViewModel newInstance(final ConnectivityMonitor connectivityMonitor, final SectionDataSource fullLoadUseCase, final SubscriptionProvider subscriptionProvider, final RenmeFenProvider renmeFenProvider) {
        return new WatchViewModel(connectivityMonitor, fullLoadUseCase, subscriptionProvider, renmeFenProvider);
    }
    
    @Override
    public WatchViewModel get() {
        // Every provider's get runs on each call, so whether the four values are shared depends on
        // their own bindings, not on this factory.
        return newInstance(this.connectivityMonitorProvider.get(), this.fullLoadUseCaseProvider.get(), this.subscriptionProvider.get(), this.renmeFenProvider.get());
    }
}
