package app.barcodescanner;

import as.e_2;
import as.h_2;
import as.w_2;
import as.x_2;

import du.c_2;

import permission.PermissionManager;

import app.analytics4.AnalyticsTracker;

@e_2
@w_2
@x_2
public final class BarcodeScannerViewModelFactory2 implements h_2<BarcodeScannerViewModelFactory> {

  /**
   * Despite its name, this provider supplies BarcodeScanHandler instances.
   */
  private final c_2<BarcodeScanHandler> barcodeScannerProvider;

  private final c_2<BarcodeScannerNavigator> barcodeScannerNavigatorProvider;

  private final c_2<AnalyticsTracker> analyticsServiceProvider;

  private final c_2<PermissionManager> permissionManagerProvider;

  public BarcodeScannerViewModelFactory2(
      c_2<BarcodeScanHandler> barcodeScannerProvider,
      c_2<BarcodeScannerNavigator> barcodeScannerNavigatorProvider,
      c_2<AnalyticsTracker> analyticsServiceProvider,
      c_2<PermissionManager> permissionManagerProvider) {
    this.barcodeScannerProvider = barcodeScannerProvider;
    this.barcodeScannerNavigatorProvider = barcodeScannerNavigatorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  public static BarcodeScannerViewModelFactory2 create(
      c_2<BarcodeScanHandler> barcodeScannerProvider,
      c_2<BarcodeScannerNavigator> barcodeScannerNavigatorProvider,
      c_2<AnalyticsTracker> analyticsServiceProvider,
      c_2<PermissionManager> permissionManagerProvider) {
    return new BarcodeScannerViewModelFactory2(barcodeScannerProvider, barcodeScannerNavigatorProvider, analyticsServiceProvider, permissionManagerProvider);
  }

  public static BarcodeScannerViewModelFactory newInstance(BarcodeScanHandler barcodeScanner,
      BarcodeScannerNavigator barcodeScannerNavigator, AnalyticsTracker analyticsService,
      PermissionManager permissionManager) {
    // Lets callers build the factory without providers; argument order must match the
    // BarcodeScannerViewModelFactory constructor.
    return new BarcodeScannerViewModelFactory(barcodeScanner, barcodeScannerNavigator, analyticsService, permissionManager);
  }

  @Override
  public BarcodeScannerViewModelFactory get() {
    // Provider order mirrors newInstance: scan handler, navigator, analytics tracker, permission
    // manager.
    return newInstance(barcodeScannerProvider.get(), barcodeScannerNavigatorProvider.get(), analyticsServiceProvider.get(), permissionManagerProvider.get());
  }
}
