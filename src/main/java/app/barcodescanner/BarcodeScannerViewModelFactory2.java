/*
 * Dagger factory that builds a new BarcodeScannerViewModelFactory on each get(), pulling the scan
 * handler, navigator, analytics tracker and permission manager from their providers. newInstance
 * lets code that already holds the four dependencies build one without going through providers.
 * Nothing is cached here, so two get() calls yield two separate view model factories, each with
 * whatever instances the providers hand out at that moment.
 */
package app.barcodescanner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import permission.PermissionManager;

import app.analytics4.AnalyticsTracker;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BarcodeScannerViewModelFactory2 implements Factory<BarcodeScannerViewModelFactory> {

  /**
   * Supplies the BarcodeScanHandler, whose resultDelivered flag lives on the handler instance, so
   * a scan is delivered once per handler the provider returns.
   */
  private final Provider<BarcodeScanHandler> barcodeScannerProvider;

  private final Provider<BarcodeScannerNavigator> barcodeScannerNavigatorProvider;

  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  public BarcodeScannerViewModelFactory2(
      Provider<BarcodeScanHandler> barcodeScannerProvider,
      Provider<BarcodeScannerNavigator> barcodeScannerNavigatorProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    this.barcodeScannerProvider = barcodeScannerProvider;
    this.barcodeScannerNavigatorProvider = barcodeScannerNavigatorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  public static BarcodeScannerViewModelFactory2 create(
      Provider<BarcodeScanHandler> barcodeScannerProvider,
      Provider<BarcodeScannerNavigator> barcodeScannerNavigatorProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    return new BarcodeScannerViewModelFactory2(barcodeScannerProvider, barcodeScannerNavigatorProvider, analyticsServiceProvider, permissionManagerProvider);
  }

  /**
   * Argument order must match the BarcodeScannerViewModelFactory constructor's parameter order.
   */
  public static BarcodeScannerViewModelFactory newInstance(BarcodeScanHandler barcodeScanner,
      BarcodeScannerNavigator barcodeScannerNavigator, AnalyticsTracker analyticsService,
      PermissionManager permissionManager) {
    return new BarcodeScannerViewModelFactory(barcodeScanner, barcodeScannerNavigator, analyticsService, permissionManager);
  }

  @Override
  public BarcodeScannerViewModelFactory get() {
    // Every provider is queried on every call, so each dependency is resolved afresh for each new
    // view model factory.
    return newInstance(barcodeScannerProvider.get(), barcodeScannerNavigatorProvider.get(), analyticsServiceProvider.get(), permissionManagerProvider.get());
  }
}
