/*
 * Holds the private argument key strings for the artist loader.
 */
package artist.loader

private const val ARG_ARTIST_ID = "artist_id"
private const val ARG_ARTIST_NAME = "artist_name"
private const val ARG_INCLUDE_VIDEO_SECTION = "include_video_section"
