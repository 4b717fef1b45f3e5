package app.playback.track;

import nr.e_2;

import xq.c_2;

@lr.a_2(topLevelClass = MiniPlayerFragment.class)
@e_2
@vq.e_2(c_2.class)
public interface MiniPlayerInjector {
    /**
     * This is called at most once per fragment, from HiltFragmentBase.inject().
     */
    void injectFragment(MiniPlayerFragment miniPlayerFragment);
}
