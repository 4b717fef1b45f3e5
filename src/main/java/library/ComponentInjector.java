package library;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

/**
 * Entry point that injects the members of {@link MyLibraryFragment}.
 */
@OriginatingElement(topLevelClass = MyLibraryFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ComponentInjector {
  /**
   * Called once per fragment from InjectableBindingFragment.inject; installed in
   * FragmentComponent, where fragment-scoped bindings resolve.
   */
  void inject(MyLibraryFragment fragment);
}
