/*
 * Lists catalog availability states, each paired with its string value, such as PREORDER with
 * "preorder".
 */
package app.catalog

enum class Availability(val value:String) {
	NOT_AVAILABLE("notAvailable"),
	AVAILABLE("available"),
	PREORDER("preorder"),
	UNAVAILABLE("unavailable"),
	STAGING("staging"),
	HIDE_FROM_CACHE("hideFromCache"),
	COMING_SOON("comingSoon"),
	HIDE_FROM_CACHE_PREORDER("hideFromCachePreorder")
}
