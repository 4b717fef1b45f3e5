/*
 * Banner item holding the followed-artists count; typeOf renders it as EmptyRecommendationsBanner.
 */
package app.home.section2

data class EmptyRecommendationsData(
    val followedArtistsCount: Int
) : SectionItem()
