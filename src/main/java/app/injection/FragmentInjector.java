package app.injection;

import nr.e_2;

import xq.c_2;

@lr.a_2(topLevelClass = OptimizationFragment.class)
@e_2
@vq.e_2(c_2.class)
public interface FragmentInjector {
   /**
    * Fills the fragment's injected members; HiltFragment.inject calls this at most once per
    * fragment.
    */
   void inject(OptimizationFragment hiltContextUnwrapFragment);
}
