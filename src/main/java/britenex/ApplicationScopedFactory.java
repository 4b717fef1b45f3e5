package britenex;

import android.app.Application;

import app.analytics4.AnalyticsTracker;

/**
 * This creates a new BriteNexViewModel on every get(); nothing here keeps an instance.
 */
@as.e_2
@as.w_2
@as.x_2
public final class ApplicationScopedFactory implements as.h_2<BriteNexViewModel> {
    private final du.c_2<Application> applicationProvider;
    private final du.c_2<AnalyticsTracker> analyticsServiceProvider;

    public ApplicationScopedFactory(du.c_2<Application> appProvider, du.c_2<AnalyticsTracker> analyticsServiceProvider) {
        this.applicationProvider = appProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    public static ApplicationScopedFactory create(du.c_2<Application> appProvider, du.c_2<AnalyticsTracker> analyticsServiceProvider) {
        return new ApplicationScopedFactory(appProvider, analyticsServiceProvider);
    }

    @Override
    public BriteNexViewModel get() {
        return provide(this.applicationProvider.get(), this.analyticsServiceProvider.get());
    }

    /**
     * Usable without providers. The application comes first and the tracker second, as in the view
     * model's constructor.
     */
    public static BriteNexViewModel provide(Application app, AnalyticsTracker analyticsService) {
        return new BriteNexViewModel(app, analyticsService);
    }
}
