/*
 * Fills five dependency fields of a DefaultDownloadService from Dagger providers. The constructor,
 * or create, stores one provider per dependency. injectMembers then calls get on each provider and
 * hands the result to a static setter that writes one field of the service. The static setters can
 * also be called alone to set a single field. Each one only assigns, so calling injectMembers
 * again replaces all five fields with whatever the providers return at that moment.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import app.dao.TrackDao;

import javax.inject.Provider;

import downloadmanager.notification.DownloadNotificationHelper;

import app.download.listener.DownloadListenerManager;

import net.bravatec.downloadmanager.DefaultDownloadService;

@DaggerGenerated
@QualifierMetadata
public final class DownloadServiceMembersInjector implements dagger.MembersInjector<DefaultDownloadService> {
  /**
   * Providers are kept rather than values, so nothing is resolved until injectMembers runs, and
   * each provider's get runs once per injected instance.
   */
  private final Provider<DownloadManagerFactory> downloadManagerFactoryProvider;

  private final Provider<com.google.android.exoplayer2.scheduler.Scheduler> downloadSchedulerProvider;

  private final Provider<DownloadNotificationHelper> downloadNotificationHelperProvider;

  private final Provider<DownloadListenerManager> downloadListenerManagerProvider;

  private final Provider<TrackDao> trackDaoProvider;

  public DownloadServiceMembersInjector(
      Provider<DownloadManagerFactory> downloadManagerFactoryProvider,
      Provider<com.google.android.exoplayer2.scheduler.Scheduler> downloadSchedulerProvider,
      Provider<DownloadNotificationHelper> downloadNotificationHelperProvider,
      Provider<DownloadListenerManager> downloadListenerManagerProvider,
      Provider<TrackDao> trackDaoProvider) {
    this.downloadManagerFactoryProvider = downloadManagerFactoryProvider;
    this.downloadSchedulerProvider = downloadSchedulerProvider;
    this.downloadNotificationHelperProvider = downloadNotificationHelperProvider;
    this.downloadListenerManagerProvider = downloadListenerManagerProvider;
    this.trackDaoProvider = trackDaoProvider;
  }

  public static dagger.MembersInjector<DefaultDownloadService> create(
      Provider<DownloadManagerFactory> downloadManagerFactoryProvider,
      Provider<com.google.android.exoplayer2.scheduler.Scheduler> downloadSchedulerProvider,
      Provider<DownloadNotificationHelper> downloadNotificationHelperProvider,
      Provider<DownloadListenerManager> downloadListenerManagerProvider,
      Provider<TrackDao> trackDaoProvider) {
    // Static factory that takes the providers in the same order as the constructor and adds
    // nothing else.
    return new DownloadServiceMembersInjector(downloadManagerFactoryProvider, downloadSchedulerProvider, downloadNotificationHelperProvider, downloadListenerManagerProvider, trackDaoProvider);
  }

  @Override
  public void injectMembers(DefaultDownloadService instance) {
    // Fields are set in this fixed order; a provider whose get throws stops the sequence and
    // leaves the later fields of the instance unset.
    injectDownloadManagerFactory(instance, downloadManagerFactoryProvider.get());
    injectDownloadScheduler(instance, downloadSchedulerProvider.get());
    injectDownloadNotificationHelper(instance, downloadNotificationHelperProvider.get());
    injectDownloadListenerManager(instance, downloadListenerManagerProvider.get());
    injectTrackDao(instance, trackDaoProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("net.bravatec.downloadmanager.DefaultDownloadService.downloadManagerFactory")
  public static void injectDownloadManagerFactory(DefaultDownloadService instance,
      DownloadManagerFactory downloadManagerFactory) {
    // The value arrives as a DownloadManagerFactory but is stored in the service field
    // downloadManagerWrapper, while the annotation above records the injected field signature.
    instance.downloadManagerWrapper = downloadManagerFactory;
  }

  @dagger.internal.InjectedFieldSignature("net.bravatec.downloadmanager.DefaultDownloadService.downloadScheduler")
  public static void injectDownloadScheduler(DefaultDownloadService instance,
      com.google.android.exoplayer2.scheduler.Scheduler downloadScheduler) {
    instance.downloadScheduler = downloadScheduler;
  }

  @dagger.internal.InjectedFieldSignature("net.bravatec.downloadmanager.DefaultDownloadService.downloadNotificationHelper")
  public static void injectDownloadNotificationHelper(DefaultDownloadService instance,
      DownloadNotificationHelper downloadNotificationHelper) {
    // The notification helper is stored in the service field named notificationFactory.
    instance.notificationFactory = downloadNotificationHelper;
  }

  @dagger.internal.InjectedFieldSignature("net.bravatec.downloadmanager.DefaultDownloadService.downloadListenerManager")
  public static void injectDownloadListenerManager(DefaultDownloadService instance,
      DownloadListenerManager downloadListenerManager) {
    // The listener manager goes into the service field downloadTracker.
    instance.downloadTracker = downloadListenerManager;
  }

  @dagger.internal.InjectedFieldSignature("net.bravatec.downloadmanager.DefaultDownloadService.trackDao")
  public static void injectTrackDao(DefaultDownloadService instance, TrackDao trackDao) {
    // The TrackDao is stored as downloadRepository, the last of the five fields that injectMembers
    // sets.
    instance.downloadRepository = trackDao;
  }
}
