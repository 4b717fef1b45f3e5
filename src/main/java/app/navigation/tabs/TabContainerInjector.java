package app.navigation.tabs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that BaseTabFragment casts the generated component to.
 */
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = TabContainerFragment.class)
@InstallIn(FragmentComponent.class)
public interface TabContainerInjector {
  void injectTabContainerFragment(TabContainerFragment fragment);
}
