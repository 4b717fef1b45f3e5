package analytics2;

import lr.a_2;

import nr.e_2;

import xq.c_2;

/**
 * BaseArtistPageFragment.inject() casts the result of s() to this type, so the object s() returns
 * must implement it.
 */
@a_2(
    topLevelClass = ArtistPageFragment.class
)
@e_2
@vq.e_2(c_2.class)
public interface ArtistPageFragmentInjector {
  void inject(ArtistPageFragment fragment);
}
