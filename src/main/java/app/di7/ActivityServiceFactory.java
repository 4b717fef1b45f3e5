/*
 * Dagger factory for the activity-scoped DownloadDialogHelper. get() reads the Activity,
 * OfflineStatusManager and ConnectivityMonitor providers and passes the three values to
 * ActivityModule.INSTANCE.provideActivityHolder. create() only wraps the providers, and
 * provideActivityService can be called directly with instances.
 */
package app.di7;

import android.app.Activity;

import app.backstack.OfflineStatusManager;
import app.hilt.fragment.DownloadDialogHelper;
import app.util4.ConnectivityMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class ActivityServiceFactory implements Factory<DownloadDialogHelper> {
  private final Provider<Activity> activityProvider;

  private final Provider<OfflineStatusManager> offlineStatusManagerProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  public ActivityServiceFactory(Provider<Activity> activityProvider,
      Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.activityProvider = activityProvider;
    this.offlineStatusManagerProvider = offlineStatusManagerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  @Override
  public DownloadDialogHelper get() {
    // Each call pulls a fresh value from all three providers and asks the module again; this class
    // keeps no helper between calls.
    return provideActivityService(activityProvider.get(), offlineStatusManagerProvider.get(), connectivityMonitorProvider.get());
  }

  public static ActivityServiceFactory create(Provider<Activity> activityProvider,
      Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new ActivityServiceFactory(activityProvider, offlineStatusManagerProvider, connectivityMonitorProvider);
  }

  public static DownloadDialogHelper provideActivityService(Activity activity,
      OfflineStatusManager offlineStatusManager, ConnectivityMonitor connectivityMonitor) {
    // The Dagger precondition turns a null result from provideActivityHolder into a
    // NullPointerException, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideActivityHolder(activity, offlineStatusManager, connectivityMonitor));
  }
}
