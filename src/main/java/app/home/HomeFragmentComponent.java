/*
 * Entry point, installed in the fragment component, through which BaseHiltFragment.inject passes a
 * HomeFragment for field injection.
 */
package app.home;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = HomeFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface HomeFragmentComponent {
  void injectHomeFragment(HomeFragment homeFragment);
}
