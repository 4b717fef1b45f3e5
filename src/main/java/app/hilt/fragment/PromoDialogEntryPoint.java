/*
 * Declares the fragment-component method that HiltBaseFragment.injectOnce casts to and calls to
 * inject a FreeLiveAudioPromoDialog.
 */
package app.hilt.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = FreeLiveAudioPromoDialog.class)
@InstallIn(FragmentComponent.class)
public interface PromoDialogEntryPoint {
  void injectPromoDialog(FreeLiveAudioPromoDialog fragment);
}
