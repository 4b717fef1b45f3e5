/*
 * Assembles an AnalyticsTracker from eleven inputs: stored preferences, four wrappers, a report
 * manager, a user plan, the Application, a PlaybackInfo and two qualified int values. get() reads
 * the providers and forwards the values in a fixed order to provideAnalyticsService, which passes
 * them unchanged to AppModule.INSTANCE.provideDownloadManager. Only the UserPlan is not resolved
 * up front. It is handed over as a Lazy, so it is built only when the module's result first asks
 * for it.
 */
package analytics.di;

import android.app.Application;

import app.analytics5.PlaybackAnalytics;
import app.analytics4.AnalyticsTracker;
import app.analytics4.PlaybackInfo;
import app.analytics4.UserPlan;
import app.analytics6.AppsFlyerAnalyticsWrapper;
import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.analytics2.AnalyticsWrapper;
import javax.inject.Provider;
import app.analytics.AnalyticsPreferences;
import reporting.SvodReportManager;

import solbelix.SolbeLixWrapper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"net.bravatec.analytics.di.qualifier.PopupDrawableResId", "net.bravatec.analytics.di.qualifier.SmallIconColorInt"})
@DaggerGenerated
public final class AnalyticsServiceFactory implements Factory<AnalyticsTracker> {
  private final Provider<AnalyticsPreferences> analyticsStorageProvider;

  private final Provider<SolbeLixWrapper> solbeLixWrapperProvider;

  private final Provider<AnalyticsWrapper> firebaseAnalyticsWrapperProvider;

  private final Provider<SvodReportManager> svodAnalyticsManagerProvider;

  private final Provider<AppsFlyerAnalyticsWrapper> appsFlyerAnalyticsWrapperProvider;

  private final Provider<PlaybackAnalytics> amplitudeAnalyticsWrapperProvider;

  // Kept as a Provider and wrapped into a Lazy in get(), while the other ten inputs are resolved
  // at once.
  private final Provider<UserPlan> userSubscriberInformationProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<PlaybackInfo> analyticsServiceInitCallbackProvider;

  // One of the two Integer inputs. Both are unboxed to int in get(), so a null from either
  // provider throws NullPointerException before the module is called.
  private final Provider<Integer> iconResIdProvider;

  private final Provider<Integer> smallIconColorResIdProvider;

  // Only stores the providers. None is called until get(), so building the factory creates no
  // dependency.
  public AnalyticsServiceFactory(Provider<AnalyticsPreferences> analyticsStorageProvider,
      Provider<SolbeLixWrapper> solbeLixWrapperProvider,
      Provider<AnalyticsWrapper> firebaseAnalyticsWrapperProvider,
      Provider<SvodReportManager> svodAnalyticsManagerProvider,
      Provider<AppsFlyerAnalyticsWrapper> appsFlyerAnalyticsWrapperProvider,
      Provider<PlaybackAnalytics> amplitudeAnalyticsWrapperProvider,
      Provider<UserPlan> userSubscriberInformationProvider,
      Provider<Application> applicationProvider,
      Provider<PlaybackInfo> analyticsServiceInitCallbackProvider,
      Provider<Integer> iconResIdProvider, Provider<Integer> smallIconColorResIdProvider) {
    this.analyticsStorageProvider = analyticsStorageProvider;
    this.solbeLixWrapperProvider = solbeLixWrapperProvider;
    this.firebaseAnalyticsWrapperProvider = firebaseAnalyticsWrapperProvider;
    this.svodAnalyticsManagerProvider = svodAnalyticsManagerProvider;
    this.appsFlyerAnalyticsWrapperProvider = appsFlyerAnalyticsWrapperProvider;
    this.amplitudeAnalyticsWrapperProvider = amplitudeAnalyticsWrapperProvider;
    this.userSubscriberInformationProvider = userSubscriberInformationProvider;
    this.applicationProvider = applicationProvider;
    this.analyticsServiceInitCallbackProvider = analyticsServiceInitCallbackProvider;
    this.iconResIdProvider = iconResIdProvider;
    this.smallIconColorResIdProvider = smallIconColorResIdProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // The argument order must match provideAnalyticsService's parameter list. The two int slots
    // share a type, so swapping iconResIdProvider and smallIconColorResIdProvider would still
    // compile but would pass the wrong values. DoubleCheck.lazy wraps the UserPlan provider so its
    // get() runs at most once and that result is reused afterwards.
    return provideAnalyticsService(analyticsStorageProvider.get(), solbeLixWrapperProvider.get(), firebaseAnalyticsWrapperProvider.get(), svodAnalyticsManagerProvider.get(), appsFlyerAnalyticsWrapperProvider.get(), amplitudeAnalyticsWrapperProvider.get(), DoubleCheck.lazy(userSubscriberInformationProvider), applicationProvider.get(), analyticsServiceInitCallbackProvider.get(), iconResIdProvider.get(), smallIconColorResIdProvider.get());
  }

  // Same as calling the constructor: each call makes a new factory, unlike the shared holder
  // instance returned for the parameterless channel-id factory.
  public static AnalyticsServiceFactory create(
      Provider<AnalyticsPreferences> analyticsStorageProvider,
      Provider<SolbeLixWrapper> solbeLixWrapperProvider,
      Provider<AnalyticsWrapper> firebaseAnalyticsWrapperProvider,
      Provider<SvodReportManager> svodAnalyticsManagerProvider,
      Provider<AppsFlyerAnalyticsWrapper> appsFlyerAnalyticsWrapperProvider,
      Provider<PlaybackAnalytics> amplitudeAnalyticsWrapperProvider,
      Provider<UserPlan> userSubscriberInformationProvider,
      Provider<Application> applicationProvider,
      Provider<PlaybackInfo> analyticsServiceInitCallbackProvider,
      Provider<Integer> iconResIdProvider, Provider<Integer> smallIconColorResIdProvider) {
    return new AnalyticsServiceFactory(analyticsStorageProvider, solbeLixWrapperProvider, firebaseAnalyticsWrapperProvider, svodAnalyticsManagerProvider, appsFlyerAnalyticsWrapperProvider, amplitudeAnalyticsWrapperProvider, userSubscriberInformationProvider, applicationProvider, analyticsServiceInitCallbackProvider, iconResIdProvider, smallIconColorResIdProvider);
  }

  // Usable without providers when the values are already at hand. The Lazy parameter lets the
  // caller decide when the UserPlan gets built.
  public static AnalyticsTracker provideAnalyticsService(AnalyticsPreferences analyticsStorage,
      SolbeLixWrapper solbeLixWrapper, AnalyticsWrapper firebaseAnalyticsWrapper,
      SvodReportManager svodAnalyticsManager, AppsFlyerAnalyticsWrapper appsFlyerAnalyticsWrapper,
      PlaybackAnalytics amplitudeAnalyticsWrapper,
      Lazy<UserPlan> userSubscriberInformation, Application application,
      PlaybackInfo analyticsServiceInitCallback, int iconResId,
      int smallIconColorResId) {
    // The module's return value passes through checkNotNullFromProvides, which throws
    // NullPointerException on null instead of letting a null AnalyticsTracker be injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDownloadManager(analyticsStorage, solbeLixWrapper, firebaseAnalyticsWrapper, svodAnalyticsManager, appsFlyerAnalyticsWrapper, amplitudeAnalyticsWrapper, userSubscriberInformation, application, analyticsServiceInitCallback, iconResId, smallIconColorResId));
  }
}
