/*
 * Entry point installed in the fragment component: ViewBindingHiltFragment casts the object from
 * generatedComponent() to this type and calls inject(fragment) to fill the fragment's injected
 * fields.
 */
package ui.paging;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(
    topLevelClass = ReleasesPagingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReleasesPagingFragmentInjector {
  void inject(ReleasesPagingFragment fragment);
}
