package app.watch.injection;

import as.e_2;
import as.h_2;
import as.w_2;
import as.x_2;

import du.c_2;

import renmefen.RenmeFenProvider;

import app.util4.ConnectivityMonitor;

import app.usecase.FullLoadUseCase;

import app.subscription.SubscriptionProvider;

/**
 * Builds WatchViewModel from four providers. get() always goes through newInstance, which always
 * calls the constructor, so each call yields a new view model.
 */
@e_2
@w_2
@x_2
public final class RootViewModelFactory implements h_2<WatchViewModel>
{
    private final c_2<ConnectivityMonitor> connectivityMonitorProvider;
    private final c_2<FullLoadUseCase> fullLoadUseCaseProvider;
    private final c_2<SubscriptionProvider> subscriptionProvider;
    private final c_2<RenmeFenProvider> renmeFenProvider;
    
    public RootViewModelFactory(final c_2<ConnectivityMonitor> connectivityMonitorProvider, final c_2<FullLoadUseCase> fullLoadUseCaseProvider, final c_2<SubscriptionProvider> subscriptionProvider, final c_2<RenmeFenProvider> renmeFenProvider) {
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.fullLoadUseCaseProvider = fullLoadUseCaseProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.renmeFenProvider = renmeFenProvider;
    }
    
    public static RootViewModelFactory create(final c_2<ConnectivityMonitor> connectivityMonitorProvider, final c_2<FullLoadUseCase> fullLoadUseCaseProvider, final c_2<SubscriptionProvider> subscriptionProvider, final c_2<RenmeFenProvider> renmeFenProvider) {
        return new RootViewModelFactory(connectivityMonitorProvider, fullLoadUseCaseProvider, subscriptionProvider, renmeFenProvider);
    }
    
    /**
     * Parameter order mirrors WatchViewModel's constructor; changing that constructor means
     * changing this signature, create and get() together.
     */
    public static WatchViewModel newInstance(final ConnectivityMonitor connectivityMonitor, final FullLoadUseCase fullLoadUseCase, final SubscriptionProvider subscriptionProvider, final RenmeFenProvider renmeFenProvider) {
        return new WatchViewModel(connectivityMonitor, fullLoadUseCase, subscriptionProvider, renmeFenProvider);
    }
    
    @Override
    public WatchViewModel get() {
        // Providers are resolved in argument order each time get() runs.
        return newInstance(this.connectivityMonitorProvider.get(), this.fullLoadUseCaseProvider.get(), this.subscriptionProvider.get(), this.renmeFenProvider.get());
    }
}
