/*
 * Builds a PromoBannerUseCase that needs seven collaborators: subscription and RenmeFen providers,
 * resources, an analytics tracker, the promo banner service, and banner and user preference
 * stores. The factory keeps one provider for each and resolves them only inside get(), which
 * passes the results to newInstance and so to the use case constructor. Since get() constructs
 * anew on each call, sharing one use case per view model relies on the component applying the
 * scope recorded in @ScopeMetadata.
 */
package app.home.feature;

import android.content.res.Resources;

import app.analytics4.AnalyticsTracker;
import app.preferences.BannerPreferences;
import app.preferences.UserPreferences;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import renmefen.RenmeFenProvider;
import javax.inject.Provider;
import promo.PromoBannersService;
import subscription.SubscriptionProvider;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class PromoBannerViewModelFactory implements Factory<PromoBannerUseCase> {
    private final Provider<SubscriptionProvider> subscription;

    private final Provider<RenmeFenProvider> renmeFen;

    private final Provider<Resources> resources;

    private final Provider<AnalyticsTracker> analyticsService;

    private final Provider<PromoBannersService> promoBannersService;

    /**
     * BannerPreferences and UserPreferences are distinct types, so the two preference stores
     * cannot be swapped in the argument lists without a compile error.
     */
    private final Provider<BannerPreferences> promoBannerStorage;

    private final Provider<UserPreferences> userStorage;

    /**
     * Only stores the providers; nothing is resolved or validated until get() runs.
     */
    public PromoBannerViewModelFactory(Provider<SubscriptionProvider> subscription,
                                       Provider<RenmeFenProvider> renmeFen, Provider<Resources> resources,
                                       Provider<AnalyticsTracker> analyticsService,
                                       Provider<PromoBannersService> promoBannersService,
                                       Provider<BannerPreferences> promoBannerStorage,
                                       Provider<UserPreferences> userStorage) {
        this.subscription = subscription;
        this.renmeFen = renmeFen;
        this.resources = resources;
        this.analyticsService = analyticsService;
        this.promoBannersService = promoBannersService;
        this.promoBannerStorage = promoBannerStorage;
        this.userStorage = userStorage;
    }

    @Override
    public PromoBannerUseCase get() {
        // The seven providers are queried in a fixed left-to-right order. If the fifth,
        // promoBannersService, throws, the two preference providers are never resolved and the
        // exception leaves get().
        return newInstance(subscription.get(), renmeFen.get(), resources.get(), analyticsService.get(), promoBannersService.get(), promoBannerStorage.get(), userStorage.get());
    }

    public static PromoBannerViewModelFactory create(Provider<SubscriptionProvider> subscription,
                                                     Provider<RenmeFenProvider> renmeFen, Provider<Resources> resources,
                                                     Provider<AnalyticsTracker> analyticsService,
                                                     Provider<PromoBannersService> promoBannersService,
                                                     Provider<BannerPreferences> promoBannerStorage,
                                                     Provider<UserPreferences> userStorage) {
        return new PromoBannerViewModelFactory(subscription, renmeFen, resources, analyticsService, promoBannersService, promoBannerStorage, userStorage);
    }

    /**
     * Lets a caller that already holds the seven instances build the use case without providers.
     * Argument order follows the PromoBannerUseCase constructor.
     */
    public static PromoBannerUseCase newInstance(SubscriptionProvider subscription,
                                                 RenmeFenProvider renmeFen, Resources resources,
                                                 AnalyticsTracker analyticsService,
                                                 PromoBannersService promoBannersService,
                                                 BannerPreferences promoBannerStorage,
                                                 UserPreferences userStorage) {
        return new PromoBannerUseCase(subscription, renmeFen, resources, analyticsService, promoBannersService, promoBannerStorage, userStorage);
    }
}
