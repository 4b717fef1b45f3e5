/*
 * Declares the entry point through which the fragment component fills a BrimeRexFragment's
 * injected fields.
 */
package app.brimerex;

import dagger.hilt.internal.GeneratedEntryPoint;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = BrimeRexFragment.class
)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface BrimeRexFragmentInjector {
    void inject(BrimeRexFragment fragment);
}
