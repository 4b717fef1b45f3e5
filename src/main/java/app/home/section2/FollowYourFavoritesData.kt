/*
 * Single stateless item; typeOf maps it to the FollowYourFavoritesBanner view type.
 */
package app.home.section2

data object FollowYourFavoritesData : SectionItem()
