/*
 * Supplies fragment-scoped barcode-scanner objects to Hilt's fragment component: a scan handler
 * built on the bridge, and a navigator bound to the hosting fragment and the download dialog
 * helper.
 */
package app.di9

import androidx.fragment.app.Fragment
import app.barcodescanner.BarcodeScanHandler
import app.barcodescanner.BarcodeScannerBridge
import app.barcodescanner.BarcodeScannerNavigator
import app.barcodescanner.BarcodeScannerNavigatorImpl
import app.hilt.fragment.DownloadDialogHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.scopes.FragmentScoped
import java.lang.ref.WeakReference

@Module
@InstallIn(FragmentComponent::class)
object ServiceProvidersModule {
    @FragmentScoped
    @Provides
    fun provideFeatureController(bridge: BarcodeScannerBridge): BarcodeScanHandler =
        BarcodeScanHandler(bridge)

    /**
     * The fragment is held through a WeakReference, so this navigator does not itself keep the
     * fragment reachable. One instance is shared per fragment component.
     */
    @FragmentScoped
    @Provides
    fun provideFragmentPresenter(fragment: Fragment, dialogHelper: DownloadDialogHelper): BarcodeScannerNavigator =
        BarcodeScannerNavigatorImpl(WeakReference(fragment), dialogHelper)
}
