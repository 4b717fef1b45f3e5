package app.search2;

import xq.c_2;

@lr.a_2(
        topLevelClass = SearchResultsFragment.class
)
@nr.e_2
@vq.e_2({c_2.class})
public interface SearchResultsEntryPoint {
    // Called only from InjectableFragment.injectIfNeeded, once per fragment instance.
    void inject(final SearchResultsFragment fragment);
}
