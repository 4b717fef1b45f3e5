package app.barcodescanner;

import nr.e_2;

import xq.c_2;

@e_2
@lr.a_2(topLevelClass = BarcodeScannerFragment.class)
@vq.e_2(c_2.class)
public interface BarcodeScannerFragmentComponent {

  /**
   * Fills the fragment's injected fields; called once from HiltViewBindingFragment.injectIfNeeded.
   */
  void inject(BarcodeScannerFragment fragment);
}
