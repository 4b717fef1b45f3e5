/*
 * Produces a SvodReportManager from a report DAO, a ReportingApi, a platform name String and a
 * Titled value, all passed to AppModule.INSTANCE.provideAuthRepository. get() resolves none of its
 * four inputs: DoubleCheck.lazy wraps every provider. Each dependency is therefore created only
 * when the module's code first calls get() on its Lazy, and at most once per Lazy. This lets the
 * manager be built before its DAO or API object exists.
 */
package analytics.di;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import reporting.ReportDao;
import reporting.ReportingApi;
import reporting.SvodReportManager;
import metadata.Titled;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.analytics.di.qualifier.SvodAnalyticsPlatformName")
@DaggerGenerated
public final class SvodAnalyticsManagerFactory implements Factory<SvodReportManager> {
  private final Provider<ReportDao> svodReportDaoProvider;

  private final Provider<ReportingApi> svodAnalyticsServiceProvider;

  /**
   * Fills the String slot that QualifierMetadata marks with its single qualifier.
   */
  private final Provider<String> platformNameProvider;

  private final Provider<Titled> userInfoProvider;

  public SvodAnalyticsManagerFactory(Provider<ReportDao> svodReportDaoProvider,
      Provider<ReportingApi> svodAnalyticsServiceProvider, Provider<String> platformNameProvider,
      Provider<Titled> userInfoProvider) {
    this.svodReportDaoProvider = svodReportDaoProvider;
    this.svodAnalyticsServiceProvider = svodAnalyticsServiceProvider;
    this.platformNameProvider = platformNameProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public SvodReportManager get() {
    // Each get() makes four new Lazy wrappers, so a value cached in one Lazy is not shared with
    // the next SvodReportManager this factory builds.
    return provideSvodAnalyticsManager(DoubleCheck.lazy(svodReportDaoProvider), DoubleCheck.lazy(svodAnalyticsServiceProvider), DoubleCheck.lazy(platformNameProvider), DoubleCheck.lazy(userInfoProvider));
  }

  public static SvodAnalyticsManagerFactory create(Provider<ReportDao> svodReportDaoProvider,
      Provider<ReportingApi> svodAnalyticsServiceProvider, Provider<String> platformNameProvider,
      Provider<Titled> userInfoProvider) {
    return new SvodAnalyticsManagerFactory(svodReportDaoProvider, svodAnalyticsServiceProvider, platformNameProvider, userInfoProvider);
  }

  public static SvodReportManager provideSvodAnalyticsManager(
      Lazy<ReportDao> svodReportDao, Lazy<ReportingApi> svodAnalyticsService,
      Lazy<String> platformName, Lazy<Titled> userInfo) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAuthRepository(svodReportDao, svodAnalyticsService, platformName, userInfo));
  }
}
