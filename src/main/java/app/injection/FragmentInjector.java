/*
 * Fragment-component entry point whose single method HiltFragment.inject calls to fill an
 * OptimizationFragment's injected fields.
 */
package app.injection;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = OptimizationFragment.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(FragmentComponent.class)
public interface FragmentInjector {
   void inject(OptimizationFragment hiltContextUnwrapFragment);
}
