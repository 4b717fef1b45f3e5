/*
 * Declares the entry point that the fragment component implements, so
 * JalveTroBaseFragment.inject() can cast its component to this type.
 */
package app.jalvetro;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

/** Entry point used to inject {@link JalveTroFragment}. */
@OriginatingElement(
    topLevelClass = JalveTroFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface JalveTroFragmentInjector {
  /**
   * Called from JalveTroBaseFragment.inject(), at most once per instance because of its injected
   * flag.
   */
  void injectFragment(JalveTroFragment fragment);
}
