/*
 * Builds a BriteNexViewModel from an Application and an AnalyticsTracker. get reads both providers
 * and hands the values to provide, which calls the view model constructor, and create is a static
 * shorthand for the constructor.
 */
package britenex;

import android.app.Application;

import app.analytics4.AnalyticsTracker;

/**
 * This creates a new BriteNexViewModel on every get(); nothing here keeps an instance.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class ApplicationScopedFactory implements dagger.internal.Factory<BriteNexViewModel> {
    private final javax.inject.Provider<Application> applicationProvider;
    private final javax.inject.Provider<AnalyticsTracker> analyticsServiceProvider;

    public ApplicationScopedFactory(javax.inject.Provider<Application> appProvider, javax.inject.Provider<AnalyticsTracker> analyticsServiceProvider) {
        this.applicationProvider = appProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    public static ApplicationScopedFactory create(javax.inject.Provider<Application> appProvider, javax.inject.Provider<AnalyticsTracker> analyticsServiceProvider) {
        return new ApplicationScopedFactory(appProvider, analyticsServiceProvider);
    }

    @Override
    public BriteNexViewModel get() {
        // Both providers are read on every call, the application first, and if either throws, no
        // view model is built.
        return provide(this.applicationProvider.get(), this.analyticsServiceProvider.get());
    }

    /**
     * Callers that already hold both values can use this directly, and the argument order follows
     * the view model constructor.
     */
    public static BriteNexViewModel provide(Application app, AnalyticsTracker analyticsService) {
        return new BriteNexViewModel(app, analyticsService);
    }
}
