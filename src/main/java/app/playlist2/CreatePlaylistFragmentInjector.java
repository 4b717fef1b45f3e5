package app.playlist2;

import lr.a_2;

import nr.e_2;

import xq.c_2;

/**
 * HiltBindingFragment casts s() to this type and calls inject only once per fragment.
 */
@a_2(topLevelClass = CreatePlaylistFragment.class)
@e_2
@vq.e_2(c_2.class)
public interface CreatePlaylistFragmentInjector {
  void inject(CreatePlaylistFragment fragment);
}
