package app.artist5;

import lr.a_2;

import nr.e_2;

import xq.c_2;

@a_2(topLevelClass = ArtistTopSongsFragment.class)
@e_2
@vq.e_2(c_2.class)
public interface ArtistTopSongsEntryPoint {
    /**
     * Called once per fragment by BindingHiltFragment.inject to fill its injected fields.
     */
    void injectFragment(
            ArtistTopSongsFragment fragment);
}
