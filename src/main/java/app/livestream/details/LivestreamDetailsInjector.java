package app.livestream.details;

import lr.a_2;

import xq.c_2;

@a_2(
    topLevelClass = LivestreamDetailsFragment.class
)
@nr.e_2
@vq.e_2(c_2.class)
public interface LivestreamDetailsInjector {
  /**
   * Called from HiltBindingFragment.injectIfNeeded after the component is cast to this interface.
   */
  void inject(LivestreamDetailsFragment fragment);
}
