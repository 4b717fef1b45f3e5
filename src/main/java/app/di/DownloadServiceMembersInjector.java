package app.di;

import as.e_2;
import as.w_2;

import app.dao.TrackDao;

import du.c_2;

import downloadmanager.notification.DownloadNotificationHelper;

import app.download.listener.DownloadListenerManager;

import net.bravatec.downloadmanager.DefaultDownloadService;

/**
 * Fills the five dependency fields of a DefaultDownloadService from the provider fields passed in
 * at construction.
 */
@e_2
@w_2
public final class DownloadServiceMembersInjector implements tq.g_2<DefaultDownloadService> {
  private final c_2<DownloadManagerFactory> downloadManagerFactoryProvider;

  private final c_2<md.f_2> downloadSchedulerProvider;

  private final c_2<DownloadNotificationHelper> downloadNotificationHelperProvider;

  private final c_2<DownloadListenerManager> downloadListenerManagerProvider;

  private final c_2<TrackDao> trackDaoProvider;

  public DownloadServiceMembersInjector(
      c_2<DownloadManagerFactory> downloadManagerFactoryProvider,
      c_2<md.f_2> downloadSchedulerProvider,
      c_2<DownloadNotificationHelper> downloadNotificationHelperProvider,
      c_2<DownloadListenerManager> downloadListenerManagerProvider,
      c_2<TrackDao> trackDaoProvider) {
    this.downloadManagerFactoryProvider = downloadManagerFactoryProvider;
    this.downloadSchedulerProvider = downloadSchedulerProvider;
    this.downloadNotificationHelperProvider = downloadNotificationHelperProvider;
    this.downloadListenerManagerProvider = downloadListenerManagerProvider;
    this.trackDaoProvider = trackDaoProvider;
  }

  /**
   * Behaves the same as the constructor, but the return type is the implemented interface rather
   * than this class.
   */
  public static tq.g_2<DefaultDownloadService> create(
      c_2<DownloadManagerFactory> downloadManagerFactoryProvider,
      c_2<md.f_2> downloadSchedulerProvider,
      c_2<DownloadNotificationHelper> downloadNotificationHelperProvider,
      c_2<DownloadListenerManager> downloadListenerManagerProvider,
      c_2<TrackDao> trackDaoProvider) {
    return new DownloadServiceMembersInjector(downloadManagerFactoryProvider, downloadSchedulerProvider, downloadNotificationHelperProvider, downloadListenerManagerProvider, trackDaoProvider);
  }

  @Override
  public void injectMembers(DefaultDownloadService instance) {
    // Each call fetches a new value from every provider and assigns the fields in this fixed
    // order. If one get() throws, the fields after it stay unassigned. The returned values are
    // stored without a null check.
    injectDownloadManagerFactory(instance, downloadManagerFactoryProvider.get());
    injectDownloadScheduler(instance, downloadSchedulerProvider.get());
    injectDownloadNotificationHelper(instance, downloadNotificationHelperProvider.get());
    injectDownloadListenerManager(instance, downloadListenerManagerProvider.get());
    injectTrackDao(instance, trackDaoProvider.get());
  }

  /**
   * This assigns the field directly from another package. So DefaultDownloadService must keep
   * these fields public and non-final, or this no longer compiles. The annotation string spells
   * out the field being assigned.
   */
  @as.k_2("net.bravatec.downloadmanager.DefaultDownloadService.downloadManagerFactory")
  public static void injectDownloadManagerFactory(DefaultDownloadService instance,
      DownloadManagerFactory downloadManagerFactory) {
    instance.downloadManagerFactory = downloadManagerFactory;
  }

  @as.k_2("net.bravatec.downloadmanager.DefaultDownloadService.downloadScheduler")
  public static void injectDownloadScheduler(DefaultDownloadService instance,
      md.f_2 downloadScheduler) {
    instance.downloadScheduler = downloadScheduler;
  }

  @as.k_2("net.bravatec.downloadmanager.DefaultDownloadService.downloadNotificationHelper")
  public static void injectDownloadNotificationHelper(DefaultDownloadService instance,
      DownloadNotificationHelper downloadNotificationHelper) {
    instance.downloadNotificationHelper = downloadNotificationHelper;
  }

  @as.k_2("net.bravatec.downloadmanager.DefaultDownloadService.downloadListenerManager")
  public static void injectDownloadListenerManager(DefaultDownloadService instance,
      DownloadListenerManager downloadListenerManager) {
    instance.downloadListenerManager = downloadListenerManager;
  }

  @as.k_2("net.bravatec.downloadmanager.DefaultDownloadService.trackDao")
  public static void injectTrackDao(DefaultDownloadService instance, TrackDao trackDao) {
    instance.trackDao = trackDao;
  }
}
