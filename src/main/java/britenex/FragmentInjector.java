package britenex;

@lr.a_2(
    topLevelClass = BriteNexFragment.class
)
@nr.e_2
@vq.e_2(xq.c_2.class)
public interface FragmentInjector {
  /**
   * InjectableBindingFragment.inject calls this at most once per fragment, guarded by its injected
   * flag.
   */
  void inject(BriteNexFragment fragment);
}
