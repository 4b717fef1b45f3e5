/*
 * Interface exposing a nullable id, container title, artist name and title.
 */
package app.catalog

interface ContentInfo {
	val id: String?

	val containerTitle: String?

	val artistName: String?

	val title: String?
}
