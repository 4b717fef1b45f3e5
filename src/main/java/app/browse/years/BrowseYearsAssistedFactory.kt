/*
 * Lets Dagger build a BrowseYearsViewModelFactory from a runtime mode plus optional artist id and
 * name, injecting everything else.
 */
package app.browse.years

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface BrowseYearsAssistedFactory {
    fun create(
        mode: BrowseYearsFragment.Mode,
        @Assisted("artist_id") artistId: String?,
        @Assisted("artist_name") artistName: String?
    ): BrowseYearsViewModelFactory
}
