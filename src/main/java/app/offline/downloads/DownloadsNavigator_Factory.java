/*
 * Supplies the DownloadsActions binding by delegating to DownloadsModule's provider method with
 * the current fragment and an analytics tracker.
 */
package app.offline.downloads;

import app.analytics4.AnalyticsTracker;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records the fragment scope of this binding; the factory itself builds a new object on every get,
 * and any reuse is left to the component that wraps it.
 */
@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class DownloadsNavigator_Factory implements Factory<DownloadsActions> {
  private final Provider<Fragment> fragmentProvider;

  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  public DownloadsNavigator_Factory(Provider<Fragment> fragmentProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider) {
    this.fragmentProvider = fragmentProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public DownloadsActions get() {
    return newInstance(fragmentProvider.get(), analyticsServiceProvider.get());
  }

  public static DownloadsNavigator_Factory create(Provider<Fragment> fragmentProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider) {
    return new DownloadsNavigator_Factory(fragmentProvider, analyticsServiceProvider);
  }

  public static DownloadsActions newInstance(Fragment fragment,
      AnalyticsTracker analyticsService) {
    // A null result from the module method makes checkNotNullFromProvides throw instead of handing
    // null to injection sites.
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.provideDownloadsActions(fragment, analyticsService));
  }
}
