package app.browsing;

import lr.a_2;
import nr.e_2;

@vq.e_2(xq.c_2.class)
@e_2
@a_2(topLevelClass = SearchResultsContainersFragment.class)
public interface BrowseFragmentComponent {
    /**
     * Called once per fragment instance from HiltBrowseFragment.inject().
     */
    void injectSearchResultsFragment(SearchResultsContainersFragment searchResultsContainersFragment);
}
