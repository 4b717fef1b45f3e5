/*
 * Serves the "RECOMMENDED_SHOWS" category by converting every recommended release into a
 * PlaybackItem under one section title.
 */
package app.automotive.home

import automotive.CategoryRepository
import automotive2.trackToMediaItem
import app.media.items.PlaybackItem
import recommendation.repository.RecommendationRepositoryImpl

class RecommendedShowsLoader(
    private val repository: RecommendationRepositoryImpl
) : CategoryRepository {

    override fun isCategoryAllowed(categoryId: String): Boolean =
        categoryId == "RECOMMENDED_SHOWS"

    /**
     * There is no size cap and no getOrNull step here, so any exception thrown by
     * loadRecommendedReleases reaches the caller.
     */
    override suspend fun loadChildren(categoryId: String): List<PlaybackItem> =
        repository.loadRecommendedReleases()
            .map { it.trackToMediaItem(SECTION_TITLE) }

    companion object {
        private const val SECTION_TITLE = "automotive - home - recommended shows"
    }
}
