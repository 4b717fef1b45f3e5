/*
 * Supplies an activity-scoped ShareResultListener through ConfigModule.provideConfigFetcher, built
 * from the application Context, an AnalyticsTracker and a RateListener. get() resolves the three
 * providers in order and passes the values through the static provideShareService, which
 * null-checks the module's result.
 */
package app.di7;

import android.content.Context;

import app.analytics4.AnalyticsTracker;
import app.rateapp.RateListener;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import sharing.ShareResultListener;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
public final class ShareServiceDelegateFactory implements Factory<ShareResultListener> {
  /**
   * Application-qualified Context, matching the ApplicationContext entry in the qualifier
   * metadata.
   */
  private final Provider<Context> contextProvider;

  /**
   * AnalyticsTracker instance, which the module receives as its analyticsService argument.
   */
  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  /**
   * RateListener instance, which the module receives as its rateAppService argument.
   */
  private final Provider<RateListener> rateAppServiceProvider;

  public ShareServiceDelegateFactory(Provider<Context> contextProvider,
                                     Provider<AnalyticsTracker> analyticsServiceProvider,
                                     Provider<RateListener> rateAppServiceProvider) {
    this.contextProvider = contextProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.rateAppServiceProvider = rateAppServiceProvider;
  }

  @Override
  public ShareResultListener get() {
    // All three providers are read on each call, and nothing is cached here.
    return provideShareService(contextProvider.get(), analyticsServiceProvider.get(), rateAppServiceProvider.get());
  }

  /**
   * The three provider types differ, so a misordered call does not compile.
   */
  public static ShareServiceDelegateFactory create(Provider<Context> contextProvider,
                                                   Provider<AnalyticsTracker> analyticsServiceProvider,
                                                   Provider<RateListener> rateAppServiceProvider) {
    return new ShareServiceDelegateFactory(contextProvider, analyticsServiceProvider, rateAppServiceProvider);
  }

  public static ShareResultListener provideShareService(Context context,
                                                        AnalyticsTracker analyticsService,
                                                        RateListener rateAppService) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.provideConfigFetcher(context, analyticsService, rateAppService));
  }
}
