/*
 * Declares the entry point that the fragment component implements, so
 * JalveTroNonSubscriberBaseFragment.inject() can cast its component to this type and inject the
 * fragment.
 */
package app.jalvetro;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

/** Entry point used to inject {@link JalveTroNonSubscriberFragment}. */
@OriginatingElement(
    topLevelClass = JalveTroNonSubscriberFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface JalveTroNonSubscriberFragmentInjector {
  /**
   * Invoked at most once per fragment, guarded by the base class's injected flag.
   */
  void injectFragment(JalveTroNonSubscriberFragment fragment);
}
