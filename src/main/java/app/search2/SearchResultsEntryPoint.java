/*
 * Declares the Hilt entry point, installed in FragmentComponent, that InjectableFragment casts its
 * component to for injection.
 */
package app.search2;

import dagger.hilt.android.components.FragmentComponent;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = SearchResultsFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn({FragmentComponent.class})
public interface SearchResultsEntryPoint {
    void inject(final SearchResultsFragment fragment);
}
