/*
 * A Hilt entry point, installed in the fragment component, that injects the members of a
 * Sony360VideosFragment.
 */
package fragments;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = Sony360VideosFragment.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(FragmentComponent.class)
public interface FragmentInjector {
    void injectFragment(Sony360VideosFragment fragment);
}
