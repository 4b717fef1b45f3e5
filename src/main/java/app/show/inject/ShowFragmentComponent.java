package app.show.inject;

import lr.a_2;

import nr.e_2;

import xq.c_2;

@a_2(topLevelClass = ShowFragment.class)
@e_2
@vq.e_2(c_2.class)
public interface ShowFragmentComponent {
  /**
   * Fills the fragment's fields; HiltBindingFragment.inject calls this at most once per fragment
   * instance.
   */
  void inject(ShowFragment fragment);
}
