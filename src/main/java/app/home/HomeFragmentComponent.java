package app.home;

@lr.a_2(
    topLevelClass = HomeFragment.class
)
@nr.e_2
@vq.e_2(xq.c_2.class)
public interface HomeFragmentComponent {
  /**
   * BaseHiltFragment.inject calls this once per fragment, guarded by its injected flag.
   */
  void injectHomeFragment(HomeFragment homeFragment);
}
