/*
 * Builds the followed artists shelf, or a prompt to follow artists, from the user's followed list
 * and a stored banner flag. fetchData picks one of three outcomes. An empty list with the flag set
 * gives nothing; an empty list without the flag gives the follow prompt; otherwise it gives a
 * header plus a carousel of every followed artist. markFollowedSeen sets that flag and reloads, so
 * the prompt gives way to the empty result.
 */
package app.home.feature

import android.content.res.Resources
import result.ApiResult
import app.home.section2.ActionHeaderData
import app.home.section2.ArtistsCarouselData
import app.home.section2.FollowYourFavoritesData
import app.home.section2.HeaderData
import app.home.section2.SectionItem
import app.home.section2.SpaceData
import app.home.section2.SpaceSize
import app.preferences.BannerPreferences
import artist2.ArtistItem
import artist2.ArtistMapper
import image.ImageUrlBuilder
import javax.inject.Inject
import renmefen.RenmeFenProvider
import followartist.FollowArtistRepository
import dagger.hilt.android.scopes.ViewModelScoped
import net.bravatec.multiband.R
import policy.HomeSections
import request.getOrNull
import section.SectionUseCase
import subscription.SubscriptionProvider

@ViewModelScoped
internal class FollowedArtistsUseCase @Inject constructor(
    subscriptions: SubscriptionProvider,
    renmeFenProvider: RenmeFenProvider,
    resources: Resources,
    private val followedSource: FollowArtistRepository,
    private val followState: BannerPreferences
) : SectionUseCase<Unit>(
    subscriptions, renmeFenProvider, resources
) {
    private val sectionType: HomeSections.Shelf = HomeSections.Shelf.FollowedArtists

    /**
     * Sets the flag before calling load so the reload's fetchData already sees it; with no
     * followed artists, that fetch then returns emptyWrapper.
     */
    suspend fun markFollowedSeen() {
        followState.isTelbeTraBannerClosed = true
        load(Unit)
    }

    override val section: HomeSections.Shelf get() = sectionType

    override suspend fun fetchData(params: Unit): ApiResult<List<SectionItem>> {
        val followedResult = followedSource.getFollowedArtists()
        // A result without a value counts as an empty list, so a failed fetch leads to the prompt
        // or to nothing, never to an error result.
        val followedArtists = followedResult.getOrNull()?.itemList.orEmpty()

        if (followedArtists.isEmpty() && followState.isTelbeTraBannerClosed) {
            return emptyWrapper()
        }

        // No followed artists yet: show the follow prompt until its banner is dismissed
        if (followedArtists.isEmpty()) {
            val followItems = listOf<SectionItem>(
                FollowYourFavoritesData,
                SpaceData(SpaceSize.Size40)
            )

            return wrapItems(followItems)
        }

        // Unlike the featured shelf, no page size cap applies here, so every followed artist is
        // mapped.
        val followedArtistItems = followedArtists.map { artist ->
            ArtistMapper.map(
                artist,
                resources,
                ImageUrlBuilder.ImageScale.MEDIUM,
                section
            )
        }.toMutableList()

        // FollowMore is added after the last artist, so the carousel always ends with it.
        followedArtistItems.add(ArtistItem.FollowMore)

        // Only an active trial while the user is not logged in gets the action header with the
        // shuffle label and icon; every other case gets the plain header.
        val headerData = if (isTrialActive && isLoggedIn.not()) {
            ActionHeaderData(
                resources.getString(R.string.followed_artists),
                section,
                resources.getString(R.string.shuffle),
                R.drawable.ic_my_mix
            )
        } else {
            HeaderData(
                resources.getString(R.string.followed_artists),
                false,
                section
            )
        }

        val followedCarouselData = ArtistsCarouselData(
            followedArtistItems,
            section,
            true
        )

        val followedItems = listOf<SectionItem>(
            headerData,
            followedCarouselData,
            SpaceData(SpaceSize.Size40)
        )

        return wrapItems(followedItems)
    }
}
