/*
 * Holds file-private constants: three string keys and a span count of two.
 */
package analytics2

private const val artistIdKey = "artist_id"

private const val artistNameKey = "artist_name"

private const val sectionKey = "opened_from_section"

private const val spanCount = 2
