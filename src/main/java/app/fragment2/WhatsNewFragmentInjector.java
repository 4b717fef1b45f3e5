package app.fragment2;

import xq.c_2;

/**
 * HiltViewBindingFragment casts s() to this type and calls inject only once per fragment.
 */
@lr.a_2(topLevelClass = WhatsNewFragment.class)
@nr.e_2
@vq.e_2(c_2.class)
public interface WhatsNewFragmentInjector {
  void inject(WhatsNewFragment fragment);
}
