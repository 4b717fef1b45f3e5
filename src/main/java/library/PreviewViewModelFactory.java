/*
 * Constructs MyLibraryViewModel from six dependencies: a connectivity monitor, a
 * LibraryItemsUseCaseDelegate, a GetAllDataUseCase, a PreviewMyLivestreamsRepository, a
 * SubscriptionProvider and a performance monitor. get() fetches each one from its provider and
 * passes them to newInstance, which calls the view model constructor directly.
 */
package library;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.util4.ConnectivityMonitor;

import app.library2.GetAllDataUseCase;
import app.library2.LibraryItemsUseCaseDelegate;

import data.timesensitive.PreviewMyLivestreamsRepository;

import subscription.SubscriptionProvider;

import app.performance.FirebasePerformanceMonitor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreviewViewModelFactory implements Factory<MyLibraryViewModel> {
  private final Provider<ConnectivityMonitor> connectivityMonitor;

  /**
   * Holds a LibraryItemsUseCaseDelegate under the name getPreloadedDataUseCase; it is passed as
   * the constructor's second argument.
   */
  private final Provider<LibraryItemsUseCaseDelegate> getPreloadedDataUseCase;

  private final Provider<GetAllDataUseCase> getAllDataUseCase;

  private final Provider<PreviewMyLivestreamsRepository> myLivestreamsPreviewRepository;

  private final Provider<SubscriptionProvider> subscription;

  private final Provider<FirebasePerformanceMonitor> performanceMonitor;

  /**
   * Only stores the providers; nothing is fetched until get().
   */
  public PreviewViewModelFactory(Provider<ConnectivityMonitor> connectivityMonitor,
      Provider<LibraryItemsUseCaseDelegate> getPreloadedDataUseCase,
      Provider<GetAllDataUseCase> getAllDataUseCase,
      Provider<PreviewMyLivestreamsRepository> myLivestreamsPreviewRepository,
      Provider<SubscriptionProvider> subscription,
      Provider<FirebasePerformanceMonitor> performanceMonitor) {
    this.connectivityMonitor = connectivityMonitor;
    this.getPreloadedDataUseCase = getPreloadedDataUseCase;
    this.getAllDataUseCase = getAllDataUseCase;
    this.myLivestreamsPreviewRepository = myLivestreamsPreviewRepository;
    this.subscription = subscription;
    this.performanceMonitor = performanceMonitor;
  }

  /**
   * Same as the constructor, offered as a static entry point.
   */
  public static PreviewViewModelFactory create(
      Provider<ConnectivityMonitor> connectivityMonitor,
      Provider<LibraryItemsUseCaseDelegate> getPreloadedDataUseCase,
      Provider<GetAllDataUseCase> getAllDataUseCase,
      Provider<PreviewMyLivestreamsRepository> myLivestreamsPreviewRepository,
      Provider<SubscriptionProvider> subscription,
      Provider<FirebasePerformanceMonitor> performanceMonitor) {
    return new PreviewViewModelFactory(connectivityMonitor, getPreloadedDataUseCase, getAllDataUseCase, myLivestreamsPreviewRepository, subscription, performanceMonitor);
  }

  /**
   * Takes values instead of providers, so it builds a view model without going through any
   * provider. The argument order must match the MyLibraryViewModel constructor.
   */
  public static MyLibraryViewModel newInstance(ConnectivityMonitor connectivityMonitor,
      LibraryItemsUseCaseDelegate getPreloadedDataUseCase, GetAllDataUseCase getAllDataUseCase,
      PreviewMyLivestreamsRepository myLivestreamsPreviewRepository,
      SubscriptionProvider subscription, FirebasePerformanceMonitor performanceMonitor) {
    return new MyLibraryViewModel(connectivityMonitor, getPreloadedDataUseCase, getAllDataUseCase, myLivestreamsPreviewRepository, subscription, performanceMonitor);
  }

  @Override
  public MyLibraryViewModel get() {
    // Each call fetches all six dependencies anew and returns a separate view model instance, so
    // keeping one per screen is left to the caller.
    return newInstance(connectivityMonitor.get(), getPreloadedDataUseCase.get(), getAllDataUseCase.get(), myLivestreamsPreviewRepository.get(), subscription.get(), performanceMonitor.get());
  }
}
