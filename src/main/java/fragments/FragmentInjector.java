package fragments;

import nr.e_2;

import xq.c_2;

@lr.a_2(topLevelClass = Sony360VideosFragment.class)
@e_2
@vq.e_2(c_2.class)
public interface FragmentInjector {
    /**
     * Called once per fragment instance from injectIfNeeded to fill its injected members.
     */
    void injectFragment(Sony360VideosFragment fragment);
}
