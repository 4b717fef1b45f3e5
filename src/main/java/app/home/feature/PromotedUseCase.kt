/*
 * Builds the home screen's promoted shelf from recommended artists and banner trays, returned as
 * one flat, ordered list of section items. fetchData starts both loads at once, maps the artists
 * into a carousel block and each tray into a header, carousel and spacer block. It then puts the
 * first tray above the artist block and the second below it. The finished list goes to wrapItems
 * from SectionUseCase.
 */
package app.home.feature

import android.content.res.Resources
import result.ApiResult
import app.britenia.response.BriteNiaResponse.PromoType
import app.download.ProviderAvailability
import app.home.section2.ArtistsCarouselData
import app.home.section2.DeeplinkHeaderData
import app.home.section2.HeaderData
import app.home.section2.RecommendationsCarouselData
import app.home.section2.SectionItem
import app.home.section2.SpaceData
import app.home.section2.SpaceSize
import artist2.ArtistMapper
import banner.list.BannerListSource
import renmefen.RenmeFenProvider
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import dagger.hilt.android.scopes.ViewModelScoped
import image.ImageUrlBuilder
import net.bravatec.multiband.R
import policy.HomeSections
import recommendation.repository.RecommendationRepositoryImpl
import recommendation.toReleaseItem
import request.getOrNull
import subscription.SubscriptionProvider
import section.SectionUseCase

@ViewModelScoped
internal class PromotedUseCase @Inject constructor(
    subscriptionProvider: SubscriptionProvider,
    resources: Resources,
    renmeFenProvider: RenmeFenProvider,
    private val artistRepository: RecommendationRepositoryImpl,
    private val trayRepository: BannerListSource,
    private val favoriteChecker: ProviderAvailability
) : SectionUseCase<Unit>(
    provider = subscriptionProvider,
    sectionRepository = renmeFenProvider,
    resources = resources
) {

    override val section: HomeSections.Shelf.PromotedWrapper = HomeSections.Shelf.PromotedWrapper

    override suspend fun fetchData(arguments: Unit): ApiResult<List<SectionItem>> =
        coroutineScope {

            // Both loads start before either is awaited, so they run at the same time. Inside
            // coroutineScope, an exception in one cancels the other and propagates out of
            // fetchData.
            val recommendedArtists = async { artistRepository.loadRecommendedArtists() }
            val briteNiaResult = async { trayRepository.getBanners() }

            // Each artist gets a medium image scale and the ArtistsYouMightLike section, so it
            // matches the header built below.
            val artistsData = recommendedArtists.await()
                .map { artist ->
                    ArtistMapper.map(
                        artist, resources = resources,
                        style = ImageUrlBuilder.ImageScale.MEDIUM,
                        section = HomeSections.Shelf.ArtistsYouMightLike
                    )
                }

            // A failed banner call becomes null through getOrNull, and orEmpty turns that into an
            // empty list, so the artist block still shows. Each tray maps to exactly one list,
            // which keeps tray positions as indices.
            val trayItems = briteNiaResult.await()
                .getOrNull()
                ?.map { tray ->
                    val section: List<SectionItem>

                    // A tray with no title or no releases still yields an empty list rather than
                    // being dropped. For example, if tray 0 has no releases, nothing goes above
                    // the artists and tray 1 still goes below them.
                    if (tray.getTrimmedTitle().isNullOrEmpty() || tray.releases.isNullOrEmpty())
                        section = emptyList()
                    else {
                        // Each release is marked playable when downloaded and locked according to
                        // the policy check on its id.
                        val releases = tray.releases?.map { artist ->
                            artist.toReleaseItem(
                                canBePlayed = favoriteChecker.isDownloaded(artistId = artist.id),
                                isLocked = settings.checkPolicy(artist.id).isLocked(),
                                section = tray.getPromoType().toHomeShelf()
                            )
                        } ?: emptyList()

                        section = listOf(
                            DeeplinkHeaderData(
                                title = tray.getTrimmedTitle() ?: "",
                                subtitle = tray.getTrimmedSubTitle(),
                                actionTitle = tray.toCallToActionParams()?.callToAction,
                                deeplink = tray.toCallToActionParams()?.deepLink,
                                section = tray.getPromoType().toHomeShelf()
                            ),
                            RecommendationsCarouselData(releases, tray.getPromoType().toHomeShelf()),
                            SpaceData(SpaceSize.Size40)
                        )
                    }

                    section
                }
                .orEmpty()

            // The header, carousel and spacer appear only when at least one artist was loaded.
            val artistSection =
                if (artistsData.isNotEmpty())
                    listOf(
                        HeaderData(
                            resources.getString(R.string.artists_you_might_like),
                            false,
                            HomeSections.Shelf.ArtistsYouMightLike
                        ),
                        ArtistsCarouselData(artists = artistsData, section = HomeSections.Shelf.ArtistsYouMightLike),
                        SpaceData(SpaceSize.Size40)
                    )
                else
                    emptyList()

            // The first content tray goes above the artists section, the second one below it.
            val top2 = trayItems.getOrNull(0)
            // Any trays after the second are ignored. With a single tray, this is null and
            // listOfNotNull drops it.
            val bottom2 = trayItems.getOrNull(1)

            // Two full trays and the artist block, each three items long, flatten to nine items.
            val items = listOfNotNull(top2, artistSection, bottom2).flatten()

            wrapItems(items)
        }


    /**
     * Maps each promo type to its own shelf, so a tray's header and its releases carry the same
     * section.
     */
    private fun PromoType.toHomeShelf(): HomeSections.Shelf =
        when (this) {
            PromoType.Promo1 -> HomeSections.Shelf.BriteNia1
            PromoType.Promo2 -> HomeSections.Shelf.BriteNia2
        }

}
