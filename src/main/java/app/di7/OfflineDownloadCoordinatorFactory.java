/*
 * Supplies the singleton-scoped OfflineStatusManager, which
 * ServiceModule.provideOfflineStatusManager builds from a ConnectivityMonitor, the
 * LocalPlayListsController, the DownloadListenerManager and a RenmeFenProvider. create stores one
 * provider per dependency. get() asks each provider for a value in that order and hands the four
 * values to newInstance, which makes the module call and rejects a null result. Nothing is cached
 * here, so a second get() repeats every fetch and the module call.
 */
package app.di7;

import app.backstack.OfflineStatusManager;
import app.download.LocalPlayListsController;
import app.download.listener.DownloadListenerManager;
import app.util4.ConnectivityMonitor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import renmefen.RenmeFenProvider;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OfflineDownloadCoordinatorFactory implements Factory<OfflineStatusManager> {
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<LocalPlayListsController> localPlayListsControllerProvider;

  private final Provider<DownloadListenerManager> downloadListenerManagerProvider;

  /**
   * Named renmeFenProvider with no extra Provider suffix because the injected type is itself
   * RenmeFenProvider; the field is still a javax.inject.Provider that wraps it.
   */
  private final Provider<RenmeFenProvider> renmeFenProvider;

  public OfflineDownloadCoordinatorFactory(Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<LocalPlayListsController> localPlayListsControllerProvider,
      Provider<DownloadListenerManager> downloadListenerManagerProvider,
      Provider<RenmeFenProvider> renmeFenProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.localPlayListsControllerProvider = localPlayListsControllerProvider;
    this.downloadListenerManagerProvider = downloadListenerManagerProvider;
    this.renmeFenProvider = renmeFenProvider;
  }

  @Override
  public OfflineStatusManager get() {
    // All four providers are called here before the module sees any value, so a failure in any
    // provider ends the build before an OfflineStatusManager is created.
    return newInstance(connectivityMonitorProvider.get(), localPlayListsControllerProvider.get(), downloadListenerManagerProvider.get(), renmeFenProvider.get());
  }

  public static OfflineDownloadCoordinatorFactory create(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<LocalPlayListsController> localPlayListsControllerProvider,
      Provider<DownloadListenerManager> downloadListenerManagerProvider,
      Provider<RenmeFenProvider> renmeFenProvider) {
    return new OfflineDownloadCoordinatorFactory(connectivityMonitorProvider, localPlayListsControllerProvider, downloadListenerManagerProvider, renmeFenProvider);
  }

  public static OfflineStatusManager newInstance(ConnectivityMonitor connectivityMonitor,
      LocalPlayListsController localPlayListsController,
      DownloadListenerManager downloadListenerManager, RenmeFenProvider renmeFenProvider) {
    return Preconditions.checkNotNull(ServiceModule.INSTANCE.provideOfflineStatusManager(connectivityMonitor, localPlayListsController, downloadListenerManager, renmeFenProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
