/*
 * Declares the fragment-component method that ViewBindingHiltFragment.injectOnce casts to and
 * calls to inject a PurchasedFragment.
 */
package app.hilt.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = PurchasedFragment.class)
@InstallIn(FragmentComponent.class)
public interface PurchasedFragmentEntryPoint {
  void injectPurchasedFragment(PurchasedFragment fragment);
}
