package app.watch.injection;

import nr.e_2;

import xq.c_2;

@lr.a_2(
    topLevelClass = WatchFragment.class
)
@e_2
@vq.e_2(c_2.class)
public interface WatchFragmentEntryPoint {
    /**
     * Called from BaseHiltFragment.injectIfNeeded with the fragment cast to WatchFragment.
     */
    void injectWatchFragment(final WatchFragment watchFragment);
}
