/*
 * Holds argument key strings that are private, so only this file can see them.
 */
package app.paging

private const val ARTIST_ID_ARG = "artistId"
private const val YEAR_ARG = "year"
private const val PREVIOUS_SCREEN_ARG = "previous_screen"
