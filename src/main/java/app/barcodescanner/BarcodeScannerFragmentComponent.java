/*
 * Hilt entry point on the fragment component; HiltViewBindingFragment casts its generated
 * component to this interface to inject BarcodeScannerFragment.
 */
package app.barcodescanner;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@GeneratedEntryPoint
@dagger.hilt.codegen.OriginatingElement(topLevelClass = BarcodeScannerFragment.class)
@dagger.hilt.InstallIn(FragmentComponent.class)
public interface BarcodeScannerFragmentComponent {

  void inject(BarcodeScannerFragment fragment);
}
