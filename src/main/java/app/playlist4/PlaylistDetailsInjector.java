package app.playlist4;

import lr.a_2;

import nr.e_2;

import xq.c_2;

/**
 * BaseBindingFragment casts the result of s() to this type and calls inject at most once per
 * fragment instance.
 */
@a_2(topLevelClass = PlaylistDetailsFragment.class)
@e_2
@vq.e_2(c_2.class)
public interface PlaylistDetailsInjector {
    void inject(PlaylistDetailsFragment fragment);
}
