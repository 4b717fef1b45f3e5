/*
 * Builds a SubscriptionViewModelFactory, the type JalveTroFragmentMembersInjector puts into
 * JalveTroFragment, from seven dependencies. The constructor and create() only store providers;
 * nothing is resolved until get(), which calls each provider once, in field order, and hands the
 * values to newInstance. Each get() therefore returns a new SubscriptionViewModelFactory, while
 * the providers alone decide whether the dependencies themselves are shared between calls.
 */
package app.jalvetro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import androidx.work.WorkManager;

import javax.inject.Provider;

import app.analytics4.AnalyticsTracker;
import app.preferences.DownloadSettingsStorage;
import subscription.SubscriptionProvider;
import app.di.DownloadManagerFactory;
import app.di.StorageConfig;
import app.navigation4.NavigationActions;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class JalveTroViewModelFactory2 implements Factory<SubscriptionViewModelFactory> {
  /**
   * The seven providers follow the parameter order of the SubscriptionViewModelFactory
   * constructor; because all seven types differ, a misordered argument in newInstance fails to
   * compile instead of passing a wrong value.
   */
  private final Provider<DownloadSettingsStorage> downloadSettingsStorageProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<DownloadManagerFactory> downloadManagerFactoryProvider;

  /**
   * Despite the holder wording in its name, this supplies a StorageConfig, used as the fourth
   * constructor argument.
   */
  private final Provider<StorageConfig> downloadStorageHolderProvider;

  private final Provider<NavigationActions> settingsNavigatorProvider;

  /**
   * The field name is kept as is; its type is WorkManager.
   */
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  public JalveTroViewModelFactory2(
      Provider<DownloadSettingsStorage> downloadSettingsStorageProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<DownloadManagerFactory> downloadManagerFactoryProvider,
      Provider<StorageConfig> downloadStorageHolderProvider,
      Provider<NavigationActions> settingsNavigatorProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider) {
    this.downloadSettingsStorageProvider = downloadSettingsStorageProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.downloadManagerFactoryProvider = downloadManagerFactoryProvider;
    this.downloadStorageHolderProvider = downloadStorageHolderProvider;
    this.settingsNavigatorProvider = settingsNavigatorProvider;
    this.workManagerProvider = workManagerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same seven providers in the same order.
   */
  public static JalveTroViewModelFactory2 create(
      Provider<DownloadSettingsStorage> downloadSettingsStorageProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<DownloadManagerFactory> downloadManagerFactoryProvider,
      Provider<StorageConfig> downloadStorageHolderProvider,
      Provider<NavigationActions> settingsNavigatorProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider) {
    return new JalveTroViewModelFactory2(downloadSettingsStorageProvider, subscriptionProvider, downloadManagerFactoryProvider, downloadStorageHolderProvider, settingsNavigatorProvider, workManagerProvider, analyticsServiceProvider);
  }

  /**
   * Builds from already resolved values, skipping providers; get() delegates here so both paths
   * construct the factory the same way.
   */
  public static SubscriptionViewModelFactory newInstance(
      DownloadSettingsStorage downloadSettingsStorage, SubscriptionProvider subscriptionProvider,
      DownloadManagerFactory downloadManagerFactory, StorageConfig downloadStorageHolder,
      NavigationActions settingsNavigator, WorkManager workManager,
      AnalyticsTracker analyticsService) {
    return new SubscriptionViewModelFactory(downloadSettingsStorage, subscriptionProvider, downloadManagerFactory, downloadStorageHolder, settingsNavigator, workManager, analyticsService);
  }

  @Override
  public SubscriptionViewModelFactory get() {
    // If any provider throws, the exception propagates before construction and the values fetched
    // before it are discarded.
    return newInstance(downloadSettingsStorageProvider.get(), subscriptionProvider.get(), downloadManagerFactoryProvider.get(), downloadStorageHolderProvider.get(), settingsNavigatorProvider.get(), workManagerProvider.get(), analyticsServiceProvider.get());
  }
}
