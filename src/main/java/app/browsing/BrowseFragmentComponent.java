/*
 * Hilt entry point in the fragment component; HiltBrowseFragment.inject casts its component to
 * this type and calls injectSearchResultsFragment to fill a SearchResultsContainersFragment's
 * fields.
 */
package app.browsing;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = SearchResultsContainersFragment.class)
public interface BrowseFragmentComponent {
    void injectSearchResultsFragment(SearchResultsContainersFragment searchResultsContainersFragment);
}
