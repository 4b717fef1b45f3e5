/*
 * Splits nine artist section use cases into two fixed lists for BatchedLoader: five are returned
 * as initialBatches and four as deferredBatches. Both getters return the same list objects built
 * at construction. Only the similar-artists use case is kept as a field, so refreshPlayer can
 * reset it alone.
 */
package app.artist2

import app.artist.section.ArtistAlbumsUseCase
import app.artist.section.ArtistAvailableToYouUseCase
import app.artist.section.ArtistLivestreamsUseCase
import app.artist.section.ArtistMostPopularUseCase
import app.artist.section.ArtistRecentlyAddedUseCase
import app.artist.section.ArtistSimilarArtistsUseCase
import app.artist.section.ArtistTopSongsUseCase
import app.artist.section.ArtistVideosUseCase
import app.artist.section.ArtistYearsUseCase
import app.batch.BatchedLoader
import javax.inject.Inject
import dagger.hilt.android.scopes.ViewModelScoped
import section.SectionUseCase
import app.artist2.ArtistUseCaseBase.Params as ArtistParams

@ViewModelScoped
class ArtistSectionProvider @Inject constructor(
    availableToYou: ArtistAvailableToYouUseCase,
    recentlyAdded: ArtistRecentlyAddedUseCase,
    livestreams: ArtistLivestreamsUseCase,
    videos: ArtistVideosUseCase,
    mostPopular: ArtistMostPopularUseCase,
    albums: ArtistAlbumsUseCase,
    years: ArtistYearsUseCase,
    topSongs: ArtistTopSongsUseCase,
    private val playerHost: ArtistSimilarArtistsUseCase,
) : BatchedLoader<ArtistParams>() {

    private val primaryItems: List<SectionUseCase<ArtistParams>> =
        listOf(availableToYou, recentlyAdded, livestreams, videos, mostPopular)

    private val secondaryItems: List<SectionUseCase<ArtistParams>> =
        listOf(albums, years, topSongs, playerHost)

    override val initialBatches: List<SectionUseCase<ArtistParams>> get() = primaryItems

    override val deferredBatches: List<SectionUseCase<ArtistParams>> get() = secondaryItems

    /**
     * Resets just the use case held as playerHost; the other eight sections are left untouched.
     */
    fun refreshPlayer() {
        playerHost.reset()
    }

}
